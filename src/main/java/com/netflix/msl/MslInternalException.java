/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package com.netflix.msl;

/**
 * An MSL component was used in a way it does not support.
 */
public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }
}
