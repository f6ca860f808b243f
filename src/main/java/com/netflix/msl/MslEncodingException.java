/*
 * Checked exception that keeps a message and the wrapped cause, both passed straight to Exception.
 */
package com.netflix.msl;

/**
 * MSL data could not be encoded or decoded.
 */
public class MslEncodingException extends Exception {
    public MslEncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
