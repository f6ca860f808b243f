package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;

/**
 * Authentication policy.
 */
public interface EntityAuthPolicy {
    /** Throws when the entity may not authenticate with the scheme. */
    void checkPermitted(String identity, com.netflix.msl.d.EntityAuthenticationScheme scheme) throws MslEntityAuthException;
}
