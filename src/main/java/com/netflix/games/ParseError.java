package com.netflix.games;

import android.content.Context;

/**
 * Access to the SDK's settings stores, and the factory of the request queue's network dispatchers.
 */
public interface ParseError {
    /** The user preferences repository. */
    static com.netflix.mediaclient.service.user.Logger NoConnectionError(Context context) {
        return new com.netflix.mediaclient.service.user.Logger(context);
    }

    /** The API stack the SDK talks to. */
    static com.netflix.mediaclient.service.deviceauth.JSONException NetworkError(Context context) {
        return com.netflix.mediaclient.service.deviceauth.NetworkError.ParseError(context).NoConnectionError();
    }

    /** Makes a request queue's network dispatcher thread, named threadName. */
    com.netflix.android.volley.NetworkDispatcher JSONException(java.util.concurrent.BlockingQueue<com.netflix.android.volley.Request<?>> networkQueue, com.netflix.android.volley.Network stack, com.netflix.android.volley.Cache cache, com.netflix.android.volley.ResponseDelivery delivery, String threadName);
}
