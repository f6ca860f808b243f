package com.netflix.mediaclient.service.logging.b;

/**
 * The store of logged events.
 */
public interface LogStore {
    /** The pending batch, or null when there is none. */
    Object getPendingBatch();
}
