/*
 * Base for factories that turn one scheme's auth data into usable crypto. createData parses the
 * raw MslObject into EntityAuthenticationData, and getCryptoContext then builds a crypto context
 * from that parsed data. The scheme is passed up by the subclass constructor
 * (RsaAuthenticationFactory passes RSA) and never changes.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/**
 * Each subclass fixes its scheme at construction, and getScheme() exposes it unchanged.
 */
public abstract class EntityAuthenticationFactory {
    private final EntityAuthenticationScheme scheme;

    /**
     * RsaAuthenticationFactory's version only parses the object and ignores ctx.
     */
    public abstract EntityAuthenticationData createData(com.netflix.msl.i.MslContext ctx, com.netflix.msl.io.MslObject authdata) throws MslCryptoException, MslEncodingException, MslEntityAuthException;

    protected EntityAuthenticationFactory(EntityAuthenticationScheme scheme) {
        this.scheme = scheme;
    }

    public final EntityAuthenticationScheme getScheme() {
        return this.scheme;
    }

    /**
     * Implementations may reject auth data that is not of their own type.
     */
    public abstract com.netflix.msl.c.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx, EntityAuthenticationData entityAuthData) throws MslEntityAuthException;
}
