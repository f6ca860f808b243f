package com.netflix.msl.client;

import com.netflix.mediaclient.service.user.ExtLogger;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.j.ParseError;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

/**
 * Several methods share a name across overloads. A call with bare null arguments, such as
 * NoConnectionError(null, null), does not compile without casts.
 */
public abstract interface Request$ResourceLocationType {
    org.json.JSONObject AuthFailureError(Long first, Long second);

    org.json.JSONObject AuthFailureError(Long first, Long second, byte[] body);

    RenewSSOTokenResponse AuthFailureError(String path, byte[] body, Map<String, String> headers, String method, ParseError authData, Boolean option, Object context, List<Object> extras, boolean firstFlag, boolean secondFlag);

    void NetworkError(String name, String value);

    org.json.JSONObject NoConnectionError(org.json.JSONObject source, List<Object> extras);

    /**
     * Declares MalformedURLException, so every caller must catch it or rethrow it.
     */
    RenewSSOTokenResponse NoConnectionError(byte[] body, Map<String, String> headers, String method, ParseError authData, List<Object> extras) throws MalformedURLException;

    boolean NoConnectionError(String first, String second);

    org.json.JSONObject ParseError(String name, org.json.JSONObject source, List<Object> extras);

    com.netflix.msl.g.ServerError ParseError(String name);

    boolean Request$ResourceLocationType();

    ExtLogger valueOf();

    void values();
}
