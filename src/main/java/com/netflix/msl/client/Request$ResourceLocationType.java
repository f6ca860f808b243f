package com.netflix.msl.client;

import com.netflix.mediaclient.service.user.UserAgentHelper;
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
    com.netflix.android.org.json.NoConnectionError AuthFailureError(Long first, Long second);

    com.netflix.android.org.json.NoConnectionError AuthFailureError(Long first, Long second, byte[] body);

    RenewSSOTokenResponse AuthFailureError(String path, byte[] body, Map<String, String> headers, String method, ParseError authData, Boolean option, Object context, List<Object> extras, boolean firstFlag, boolean secondFlag);

    void NetworkError(String name, String value);

    com.netflix.android.org.json.NoConnectionError NoConnectionError(com.netflix.android.org.json.NoConnectionError source, List<Object> extras);

    /**
     * Declares MalformedURLException, so every caller must catch it or rethrow it.
     */
    RenewSSOTokenResponse NoConnectionError(byte[] body, Map<String, String> headers, String method, ParseError authData, List<Object> extras) throws MalformedURLException;

    boolean NoConnectionError(String first, String second);

    com.netflix.android.org.json.NoConnectionError ParseError(String name, com.netflix.android.org.json.NoConnectionError source, List<Object> extras);

    com.netflix.msl.g.ServerError ParseError(String name);

    boolean Request$ResourceLocationType();

    UserAgentHelper valueOf();

    void values();
}
