/*
 * Immutable holder of a network reply. The constructor stores the given array and map references
 * directly, so later changes the caller makes to them are visible through these fields.
 */
package com.netflix.msl.io;

import java.util.Map;

/**
 * A network response: status, body (may be null), headers, and whether it was 304 Not Modified.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
    }
}
