package com.netflix.msl.client.b;

/**
 * The MSL user of a message.
 */
public interface MslUser {
}
