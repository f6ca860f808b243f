/*
 * Given the logged event count and the current time, answers whether to flush.
 */
package com.netflix.mediaclient.service.logging.e;

/**
 * Decides whether the logged events are to be flushed.
 */
public interface FlushCriterion {
    boolean shouldFlush(int logEventCount, long now);
}
