/*
 * Tags a device key with one of two types, ENCRYPTION or HMAC, fixed at construction;
 * DeviceKeyPair.getKey compares against it.
 */
package com.netflix.msl.client.e;

/**
 * A device key, by its type.
 */
public final class DeviceKey {
    public enum KeyType {
        ENCRYPTION,
        HMAC
    }

    private final KeyType type;

    public DeviceKey(KeyType type) {
        this.type = type;
    }

    public KeyType getType() {
        return this.type;
    }
}
