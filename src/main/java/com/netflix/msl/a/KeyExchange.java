package com.netflix.msl.a;

/**
 * Key exchange.
 */
public interface KeyExchange {
    /** A key exchange scheme. */
    interface Scheme {
    }
}
