/*
 * Groups two static accessors, which build the user-preferences repository and read the API stack
 * from an Android Context, with one abstract method that an implementation supplies to create the
 * request queue's network dispatcher threads. The static accessors need no implementing instance.
 */
package com.netflix.games;

import android.content.Context;

/**
 * Access to the SDK's settings stores, and the factory of the request queue's network dispatchers.
 */
public interface SdkFactory {
    /** The user preferences repository. */
    static com.netflix.mediaclient.service.user.UserPreferences userPreferences(Context context) {
        // A new repository is built on every call; nothing is cached here.
        return new com.netflix.mediaclient.service.user.UserPreferences(context);
    }

    /** The API stack the SDK talks to. */
    static com.netflix.mediaclient.service.deviceauth.ApiStack apiStack(Context context) {
        // Goes through ApiStackPreference for the given context on each call.
        return com.netflix.mediaclient.service.deviceauth.ApiStackPreference.of(context).getApiStack();
    }

    /** Makes a request queue's network dispatcher thread, named threadName. */
    com.netflix.android.volley.NetworkDispatcher newNetworkDispatcher(java.util.concurrent.BlockingQueue<com.netflix.android.volley.Request<?>> networkQueue, com.netflix.android.volley.Network stack, com.netflix.android.volley.Cache cache, com.netflix.android.volley.ResponseDelivery delivery, String threadName);
}
