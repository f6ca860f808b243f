package com.netflix.android.volley;

/**
 * The failure of a request. networkResponse is the server's answer when there was one.
 */
public class VolleyError extends Exception {
    public final com.netflix.msl.io.NetworkResponse networkResponse;

    public VolleyError() {
        this.networkResponse = null;
    }

    public VolleyError(com.netflix.msl.io.NetworkResponse response) {
        this.networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        this.networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
