/*
 * Checked exception that RsaCryptoContext throws, with a null cause when a key is absent.
 */
package com.netflix.msl;

/**
 * A cryptographic operation failed.
 */
public class MslCryptoException extends Exception {
    public MslCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
