package com.netflix.msl.d;

/**
 * Entity authentication schemes.
 */
public final class Request {
    /** Entity authentication by RSA key pair. */
    public static final Request NoConnectionError = new Request("RSA");

    private final String name;

    private Request(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
