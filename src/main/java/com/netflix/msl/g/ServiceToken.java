package com.netflix.msl.g;

/**
 * A service token.
 */
public interface ServiceToken {
}
