/*
 * Holds the config given at construction and returns that same reference from getClientConfig();
 * GameplaySession.bindClient is where it is created.
 */
package com.netflix.msl.client.d;

/**
 * Binds a game session to the MSL client.
 */
public final class DefaultMslClientBinding implements MslClientBinding {
    /**
     * Final and set once, so a binding never switches to another config.
     */
    private final com.netflix.msl.client.MslClientConfig client;

    public DefaultMslClientBinding(com.netflix.msl.client.MslClientConfig client) {
        this.client = client;
    }

    @Override
    public com.netflix.msl.client.MslClientConfig getClientConfig() {
        return this.client;
    }
}
