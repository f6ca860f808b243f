package com.netflix.msl.b;

/**
 * Receives debug details of the messages sent and received.
 */
public interface MessageDebugContext {
}
