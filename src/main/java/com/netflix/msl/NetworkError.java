package com.netflix.msl;

/**
 * MSL error codes.
 */
public final class NetworkError {
    /** This entity's own private key is missing. */
    public static final NetworkError reInit = new NetworkError(1, "Private key of this entity not found.");
    /** The public key of the named key pair is unknown. */
    public static final NetworkError resetSequence = new NetworkError(2, "Public key not found.");

    private final int code;
    private final String message;

    private NetworkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return this.code + ": " + this.message;
    }
}
