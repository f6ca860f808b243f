package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/**
 * Each subclass fixes its Request at construction, and NoConnectionError() exposes it unchanged.
 */
public abstract class AuthFailureError {
    private final Request request;

    public abstract ParseError JSONException(com.netflix.msl.i.NoConnectionError noConnectionError, com.netflix.msl.io.TimeoutError timeoutError) throws MslCryptoException, MslEncodingException, MslEntityAuthException;

    protected AuthFailureError(Request request) {
        this.request = request;
    }

    public final Request NoConnectionError() {
        return this.request;
    }

    /**
     * Implementations may reject auth data that is not of their own type.
     */
    public abstract com.netflix.msl.c.values JSONException(com.netflix.msl.i.NoConnectionError noConnectionError, ParseError entityAuthData) throws MslEntityAuthException;
}
