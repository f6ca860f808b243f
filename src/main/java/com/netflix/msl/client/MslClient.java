/*
 * Declares the client's operations: two sendRequest overloads returning RenewSSOTokenResponse,
 * methods building JSON objects under the names AuthFailureError, NoConnectionError and
 * ParseError, and lookups such as getServiceToken. Only the shorter sendRequest overload declares
 * a checked exception.
 */
package com.netflix.msl.client;

import com.netflix.mediaclient.service.user.UserAgentHelper;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.j.UserAuthenticationData;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

/**
 * The MSL client that MslHelper.createMslClient builds from the key store and the device setup.
 */
public abstract interface MslClient {
    org.json.JSONObject AuthFailureError(Long first, Long second);

    /**
     * Differs from the overload above only by the extra body array.
     */
    org.json.JSONObject AuthFailureError(Long first, Long second, byte[] body);

    /**
     * Unlike the shorter overload below, this one declares no checked exception, so
     * implementations cannot throw MalformedURLException from it.
     */
    RenewSSOTokenResponse sendRequest(String path, byte[] body, Map<String, String> headers, String method, UserAuthenticationData authData, Boolean option, Object context, List<Object> extras, boolean firstFlag, boolean secondFlag);

    void NetworkError(String name, String value);

    org.json.JSONObject NoConnectionError(org.json.JSONObject source, List<Object> extras);

    /**
     * Declares MalformedURLException, so every caller must catch it or rethrow it.
     */
    RenewSSOTokenResponse sendRequest(byte[] body, Map<String, String> headers, String method, UserAuthenticationData authData, List<Object> extras) throws MalformedURLException;

    /**
     * Shares its name with the JSON-returning overload above but takes two strings and returns a
     * boolean.
     */
    boolean NoConnectionError(String first, String second);

    org.json.JSONObject ParseError(String name, org.json.JSONObject source, List<Object> extras);

    com.netflix.msl.g.ServiceToken getServiceToken(String name);

    boolean Request$ResourceLocationType();

    UserAgentHelper valueOf();

    void values();
}
