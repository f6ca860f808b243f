package com.netflix.msl;

/**
 * An entity could not be authenticated.
 */
public class MslEntityAuthException extends Exception {
    private com.netflix.msl.d.ParseError entityAuthData;

    public MslEntityAuthException(NetworkError error, String detail) {
        super(error + " [" + detail + "]");
    }

    /** Attaches the entity authentication data that failed. */
    public MslEntityAuthException NetworkError(com.netflix.msl.d.ParseError entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }

    public com.netflix.msl.d.ParseError getEntityAuthData() {
        return this.entityAuthData;
    }
}
