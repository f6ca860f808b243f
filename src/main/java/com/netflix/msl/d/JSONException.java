package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class JSONException extends AuthFailureError {
    private final String identity;
    private final NoConnectionError keyStore;
    private final com.netflix.msl.i.AuthFailureError authStore;

    /**
     * The identity stays null here, so pairId.equals(identity) is always false and only the
     * public-key branch can succeed.
     */
    public JSONException(NoConnectionError keyStore, com.netflix.msl.i.AuthFailureError authStore) {
        this(null, keyStore, authStore);
    }

    private JSONException(String identity, NoConnectionError keyStore, com.netflix.msl.i.AuthFailureError authStore) {
        super(Request.NoConnectionError);
        this.identity = identity;
        this.keyStore = keyStore;
        this.authStore = authStore;
    }

    /**
     * Only NetworkError auth data is accepted, and any other type raises MslInternalException.
     * authStore is consulted before any key lookup. When pairId is this entity's own identity, a
     * private key is required. Otherwise a known public key is enough, and privateKey may then be
     * null.
     */
    public final com.netflix.msl.c.values JSONException(com.netflix.msl.i.NoConnectionError ctx, ParseError entityAuthData) throws MslEntityAuthException {
        if (entityAuthData instanceof NetworkError) {
            NetworkError keyPairAuthData = (NetworkError) entityAuthData;
            String entityIdentity = keyPairAuthData.AuthFailureError();
            this.authStore.ParseError(entityIdentity, NoConnectionError());
            String pairId = keyPairAuthData.NetworkError();
            PublicKey publicKey = this.keyStore.JSONException(pairId);
            PrivateKey privateKey = this.keyStore.AuthFailureError(pairId);
            if (pairId.equals(this.identity) && privateKey == null) {
                throw new MslEntityAuthException(com.netflix.msl.NetworkError.reInit, pairId).NetworkError(keyPairAuthData);
            } else if (pairId.equals(this.identity) || publicKey != null) {
                return new com.netflix.msl.c.NetworkError(entityIdentity, privateKey, publicKey, com.netflix.msl.c.NetworkError.ParseError.SIGN_VERIFY);
            } else {
                throw new MslEntityAuthException(com.netflix.msl.NetworkError.resetSequence, pairId).NetworkError(keyPairAuthData);
            }
        }
        throw new MslInternalException("Incorrect authentication data type " + entityAuthData.getClass().getName() + ".");
    }

    public final ParseError JSONException(com.netflix.msl.i.NoConnectionError ctx, com.netflix.msl.io.TimeoutError jsonObject) throws MslEncodingException {
        // The context argument is unused, and parsing depends only on the JSON object.
        return new NetworkError(jsonObject);
    }
}
