package com.netflix.msl.client.e;

/**
 * The key store of the MSL agent.
 */
public interface MslKeyStore {
}
