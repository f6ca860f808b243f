/*
 * Implemented by DefaultMslClientBinding, which GameplaySession.bindClient returns.
 */
package com.netflix.msl.client.d;

/**
 * What a game session is bound to: the MSL client.
 */
public interface MslClientBinding {
    com.netflix.msl.client.MslClientConfig getClientConfig();
}
