/*
 * Authenticates entities that use RSA key pairs. createData parses the raw object into
 * RsaAuthenticationData. getCryptoContext checks the entity against the policy, looks up both keys
 * of the named pair, and builds a sign-and-verify RsaCryptoContext, or throws when a required key
 * is missing. The key store and policy are fixed at construction.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class RsaAuthenticationFactory extends EntityAuthenticationFactory {
    private final String identity;
    /**
     * Looked up by key-pair id, with null for an unknown id, which selects the not-found errors
     * below.
     */
    private final RsaKeyStore keyStore;
    private final com.netflix.msl.i.EntityAuthPolicy authPolicy;

    /**
     * The identity stays null here, so pairId.equals(identity) is always false and only the
     * public-key branch can succeed.
     */
    public RsaAuthenticationFactory(RsaKeyStore keyStore, com.netflix.msl.i.EntityAuthPolicy authPolicy) {
        this(null, keyStore, authPolicy);
    }

    private RsaAuthenticationFactory(String identity, RsaKeyStore keyStore, com.netflix.msl.i.EntityAuthPolicy authPolicy) {
        super(EntityAuthenticationScheme.RSA);
        this.identity = identity;
        this.keyStore = keyStore;
        this.authPolicy = authPolicy;
    }

    /**
     * Only RsaAuthenticationData is accepted, and any other type raises MslInternalException.
     * authPolicy is consulted before any key lookup. When pairId is this entity's own identity, a
     * private key is required. Otherwise a known public key is enough, and privateKey may then be
     * null.
     */
    public final com.netflix.msl.c.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx, EntityAuthenticationData entityAuthData) throws MslEntityAuthException {
        if (entityAuthData instanceof RsaAuthenticationData) {
            RsaAuthenticationData keyPairAuthData = (RsaAuthenticationData) entityAuthData;
            String entityIdentity = keyPairAuthData.getIdentity();
            // The policy throws before any key lookup, so a refused entity never reaches the key
            // store.
            this.authPolicy.checkPermitted(entityIdentity, getScheme());
            String pairId = keyPairAuthData.getPublicKeyId();
            // Both keys are fetched before any decision, and the branches below only test the
            // results.
            PublicKey publicKey = this.keyStore.getPublicKey(pairId);
            PrivateKey privateKey = this.keyStore.getPrivateKey(pairId);
            if (pairId.equals(this.identity) && privateKey == null) {
                throw new MslEntityAuthException(com.netflix.msl.MslError.PRIVATE_KEY_NOT_FOUND, pairId).setEntityAuthData(keyPairAuthData);
            } else if (pairId.equals(this.identity) || publicKey != null) {
                return new com.netflix.msl.c.RsaCryptoContext(entityIdentity, privateKey, publicKey, com.netflix.msl.c.RsaCryptoContext.Mode.SIGN_VERIFY);
            } else {
                throw new MslEntityAuthException(com.netflix.msl.MslError.PUBLIC_KEY_NOT_FOUND, pairId).setEntityAuthData(keyPairAuthData);
            }
        }
        // A null argument fails instanceof and then throws NullPointerException from getClass()
        // instead of this exception.
        throw new MslInternalException("Incorrect authentication data type " + entityAuthData.getClass().getName() + ".");
    }

    public final EntityAuthenticationData createData(com.netflix.msl.i.MslContext ctx, com.netflix.msl.io.MslObject jsonObject) throws MslEncodingException {
        // The context argument is unused, and parsing depends only on the JSON object.
        return new RsaAuthenticationData(jsonObject);
    }
}
