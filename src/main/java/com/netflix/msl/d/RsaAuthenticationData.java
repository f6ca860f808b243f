/*
 * Parses RSA auth data from an MslObject once, at construction, and exposes the identity and
 * key-pair id. RsaAuthenticationFactory reads both.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderParseException;
import com.netflix.msl.io.MslObject;

/**
 * RSA entity authentication data: the entity identity and the id of its key pair.
 */
public class RsaAuthenticationData extends EntityAuthenticationData {
    private final String identity;
    private final String pubkeyid;

    /**
     * Both fields are required. If either read fails, the error is rethrown as
     * MslEncodingException, with the whole authdata appended to its message.
     */
    public RsaAuthenticationData(MslObject authdata) throws MslEncodingException {
        try {
            this.identity = authdata.getString("identity");
            this.pubkeyid = authdata.getString("pubkeyid");
        } catch (MslEncoderParseException e) {
            throw new MslEncodingException("RSA authdata " + authdata, e);
        }
    }

    @Override
    public String getIdentity() {
        return this.identity;
    }

    /** The key-pair id. */
    public String getPublicKeyId() {
        return this.pubkeyid;
    }
}
