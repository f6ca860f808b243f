/*
 * RsaAuthenticationFactory asks it for both keys of a pair id, and a null result decides which
 * error it raises.
 */
package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The RSA key store, by key-pair id; null for an unknown id.
 */
public interface RsaKeyStore {
    PublicKey getPublicKey(String id);

    PrivateKey getPrivateKey(String id);
}
