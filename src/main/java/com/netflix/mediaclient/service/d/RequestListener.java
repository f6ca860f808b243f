/*
 * Every callback receives the request. Depending on the stage, it also receives the response, the
 * error or a header map.
 */
package com.netflix.mediaclient.service.d;

import com.netflix.android.volley.VolleyError;

import java.util.Map;

/**
 * Hooks around each network call of a request.
 */
public interface RequestListener {
    void beforeRequest(com.netflix.android.volley.Request<?> request);

    void afterRequest(com.netflix.android.volley.Request<?> request, com.netflix.msl.io.NetworkResponse response);

    void onRequestError(com.netflix.android.volley.Request<?> request, VolleyError error);

    void onHeaders(com.netflix.android.volley.Request<?> request, Map<String, String> headers);
}
