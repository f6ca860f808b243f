package com.netflix.android.volley;

/**
 * Retry policy for a request.
 */
public interface RetryPolicy {
    /**
     * Request installs a default policy when it is constructed, and Request.getRetryCount reads
     * getCurrentRetryCount.
     */
    int getCurrentTimeout();
    int getCurrentRetryCount();
    void retry(VolleyError error);
}
