/*
 * Declares paired encrypt and decrypt operations, each mapping a byte array to a byte array.
 */
package com.netflix.mediaclient.c;

public interface CipherTransform {
    byte[] decrypt(byte[] bArr);

    byte[] encrypt(byte[] bArr);
}
