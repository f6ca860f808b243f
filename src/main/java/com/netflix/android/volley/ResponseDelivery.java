/*
 * CacheDispatcher and NetworkDispatcher post through it, and ExecutorDelivery implements it on a
 * Handler's thread.
 */
package com.netflix.android.volley;

/**
 * Hands parsed responses and errors back to the requests.
 */
public interface ResponseDelivery {
    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, VolleyError error);
}
