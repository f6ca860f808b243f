package com.netflix.mediaclient.service.logging.e;

/**
 * Decides whether the logged events are to be flushed.
 */
public interface AuthFailureError {
    boolean JSONException(int logEventCount, long now);
}
