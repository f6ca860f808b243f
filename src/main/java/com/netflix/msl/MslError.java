/*
 * Fixed set of error constants, each pairing a numeric code with a message; the private
 * constructor means no other instances can be created.
 */
package com.netflix.msl;

/**
 * MSL error codes.
 */
public final class MslError {
    /** This entity's own private key is missing. */
    public static final MslError PRIVATE_KEY_NOT_FOUND = new MslError(1, "Private key of this entity not found.");
    /** The public key of the named key pair is unknown. */
    public static final MslError PUBLIC_KEY_NOT_FOUND = new MslError(2, "Public key not found.");

    private final int code;
    private final String message;

    private MslError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Renders as code, colon and message, for example "2: Public key not found.".
        return this.code + ": " + this.message;
    }
}
