/*
 * Encrypts and decrypts byte arrays with a device-bound key. setup creates the random source and
 * then derives the key, encrypt puts a fresh IV in front of each result, and decrypt splits that
 * IV off before opening the rest. Both directions go through one run helper, which builds a new
 * Cipher instance on every call.
 */
package com.netflix.mediaclient.c;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.b.EsnProvider;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key bound to this device and app: the SHA-256 of the ESN and the package name.
 * Each ciphertext is its random 12-byte IV followed by the sealed data.
 */
final class DeviceCipher extends EsnHandlerBase {
    private static final int IV_LENGTH = 12;

    // No initializers: setup() sets these from the super constructor.
    private SecretKeySpec key;
    private SecureRandom random;

    DeviceCipher(Context context, EsnProvider esnProvider) {
        super(context, esnProvider);
    }

    @Override
    protected String getKey(Context context) {
        // The ESN and the package name are joined with a colon, so the same ESN yields different
        // keys in different apps.
        return this.esnProvider.getEsn() + ":" + context.getPackageName();
    }

    @Override
    protected void init() {
        try {
            // A 32-byte SHA-256 digest gives an AES-256 key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(getKey(this.context).getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Device key could not be made", e);
        }
    }

    @Override
    protected void setup() {
        this.random = new SecureRandom();
        init();
    }

    @Override
    public byte[] encrypt(byte[] data) {
        byte[] iv = new byte[IV_LENGTH];
        // A new random IV on every call means encrypting the same data twice gives different
        // output. GCM needs this, because an IV must not repeat under one key.
        this.random.nextBytes(iv);
        byte[] sealed = run(javax.crypto.Cipher.ENCRYPT_MODE, iv, data, 0, data.length);
        // For 10 bytes of input the result is 12 + 10 + 16 = 38 bytes, where 16 is the 128-bit
        // tag.
        return ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array();
    }

    @Override
    public byte[] decrypt(byte[] data) {
        if (data.length < IV_LENGTH) {
            throw new IllegalArgumentException("Ciphertext is too short");
        }
        // The first 12 bytes are read as the IV. The cipher then reads the rest in place by
        // offset, without copying the body.
        return run(javax.crypto.Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_LENGTH), data, IV_LENGTH, data.length - IV_LENGTH);
    }

    private byte[] run(int mode, byte[] iv, byte[] data, int offset, int length) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits. Altered data or a wrong key makes doFinal throw,
            // which is rethrown below as IllegalStateException.
            cipher.init(mode, this.key, new GCMParameterSpec(128, iv));
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Device cipher failed", e);
        }
    }
}
