package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;

/**
 * Authentication policy.
 */
public interface AuthFailureError {
    /** Throws when the entity may not authenticate with the scheme. */
    void ParseError(String identity, com.netflix.msl.d.Request scheme) throws MslEntityAuthException;
}
