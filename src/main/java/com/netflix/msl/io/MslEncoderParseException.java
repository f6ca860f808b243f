/*
 * Checked exception for encoder and parser failures; the two-argument form keeps the underlying
 * cause for stack traces.
 */
package com.netflix.msl.io;

/**
 * Encoded data could not be read or written.
 */
public class MslEncoderParseException extends Exception {
    public MslEncoderParseException(String message) {
        super(message);
    }

    public MslEncoderParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
