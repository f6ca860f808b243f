package com.netflix.msl.client.e;

/**
 * The device's entity authentication setup.
 */
public interface EntityAuthConfig {
}
