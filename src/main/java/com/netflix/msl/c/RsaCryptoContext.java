/*
 * Signs and verifies byte arrays with a key pair where either half may be null, so a context can
 * be sign-only or verify-only. Every call gets a new Signature object from Signature.getInstance,
 * and no field changes after construction, so calls keep no signing state between them. Missing
 * keys and provider errors both surface as MslCryptoException tagged with the context id, with the
 * provider's exception kept as the cause.
 */
package com.netflix.msl.c;

import com.netflix.msl.MslCryptoException;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * RSA crypto context: signs with the private key and verifies with the public key (SHA256withRSA).
 */
public class RsaCryptoContext implements CryptoContext {
    /** Crypto context modes; only signing and verifying exist. */
    public enum Mode {
        SIGN_VERIFY
    }

    private final String id;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;

    public RsaCryptoContext(String id, PrivateKey privateKey, PublicKey publicKey, Mode mode) {
        this.id = id;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    @Override
    public byte[] sign(byte[] data) throws MslCryptoException {
        // Checked before any provider work, so a verify-only context fails at once with a message
        // naming the id.
        if (this.privateKey == null) {
            throw new MslCryptoException("No private key of " + this.id + " to sign with.", null);
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(this.privateKey);
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            // Covers an unknown algorithm, an unusable key and a signing failure alike, keeping
            // the original exception as the cause.
            throw new MslCryptoException("Signing failed for " + this.id + ".", e);
        }
    }

    @Override
    public boolean verify(byte[] data, byte[] signature) throws MslCryptoException {
        // Checked before any provider work, so a sign-only context fails at once instead of inside
        // initVerify.
        if (this.publicKey == null) {
            throw new MslCryptoException("No public key of " + this.id + " to verify with.", null);
        }
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(this.publicKey);
            verifier.update(data);
            // A signature that does not match returns false; a malformed signature can instead
            // make verify throw, which the catch below turns into MslCryptoException.
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            throw new MslCryptoException("Verifying failed for " + this.id + ".", e);
        }
    }
}
