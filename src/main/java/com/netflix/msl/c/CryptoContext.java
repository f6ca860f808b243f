/*
 * Sign-and-verify contract; RsaCryptoContext implements it and reports failures as
 * MslCryptoException.
 */
package com.netflix.msl.c;

import com.netflix.msl.MslCryptoException;

/**
 * A crypto context.
 */
public interface CryptoContext {
    byte[] sign(byte[] data) throws MslCryptoException;

    boolean verify(byte[] data, byte[] signature) throws MslCryptoException;
}
