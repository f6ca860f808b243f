/*
 * Holds two device keys and returns one of them by type. For example, with an ENCRYPTION key first
 * and an HMAC key second, getKey(HMAC) passes over first and returns second. getKey(ENCRYPTION)
 * returns first without ever reading second.
 */
package com.netflix.msl.client.e;

public final class DeviceKeyPair {
    private final DeviceKey first;
    private final DeviceKey second;

    public DeviceKeyPair(DeviceKey first, DeviceKey second) {
        this.first = first;
        this.second = second;
    }

    public final DeviceKey getSecond() {
        return this.second;
    }

    /**
     * Matches by reference (==), and first is checked before second, so first wins if both match.
     * first must be non-null; second may be null.
     */
    public final DeviceKey getKey(DeviceKey.KeyType type) {
        if (this.first.getType() == type) {
            return this.first;
        }
        if (this.second == null) {
            return null;
        }
        if (this.second.getType() == type) {
            return this.second;
        }
        return null;
    }

    public final DeviceKey getFirst() {
        return this.first;
    }
}
