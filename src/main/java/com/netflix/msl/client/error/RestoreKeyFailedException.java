/*
 * Checked exception declared by DeviceCryptoManager.restoreKey, carrying a message and its cause.
 */
package com.netflix.msl.client.error;

/**
 * Stored keys could not be restored.
 */
public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
