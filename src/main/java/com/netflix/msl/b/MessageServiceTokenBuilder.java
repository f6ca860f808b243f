package com.netflix.msl.b;

/**
 * Builds the service tokens of a message.
 */
public interface MessageServiceTokenBuilder {
}
