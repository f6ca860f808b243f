package com.netflix.msl.a;

/**
 * Key exchange.
 */
public interface Request {
    /** A key exchange scheme. */
    interface ResourceLocationType {
    }
}
