/*
 * Base type whose getIdentity() RsaAuthenticationFactory checks against its authentication policy.
 */
package com.netflix.msl.d;

/**
 * Entity authentication data.
 */
public abstract class EntityAuthenticationData {
    public abstract String getIdentity();
}
