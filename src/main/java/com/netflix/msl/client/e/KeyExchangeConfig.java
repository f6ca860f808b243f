package com.netflix.msl.client.e;

/**
 * The device's key exchange setup.
 */
public interface KeyExchangeConfig {
}
