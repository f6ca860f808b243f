/*
 * Checked exception whose message is built from an MslError and a detail string, with the failing
 * authentication data attached afterwards through a chaining setter.
 */
package com.netflix.msl;

/**
 * An entity could not be authenticated.
 */
public class MslEntityAuthException extends Exception {
    private com.netflix.msl.d.EntityAuthenticationData entityAuthData;

    public MslEntityAuthException(MslError error, String detail) {
        // The message is the error's toString followed by the detail in brackets, such as "1:
        // Private key of this entity not found. [detail]".
        super(error + " [" + detail + "]");
    }

    /** Attaches the entity authentication data that failed. */
    public MslEntityAuthException setEntityAuthData(com.netflix.msl.d.EntityAuthenticationData entityAuthData) {
        this.entityAuthData = entityAuthData;
        // Returns this, so the setter can be chained inside a throw statement.
        return this;
    }

    public com.netflix.msl.d.EntityAuthenticationData getEntityAuthData() {
        return this.entityAuthData;
    }
}
