package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.util.eventAdded;

/**
 * Reads the API stack stored under "api_stack_preference"; PROD when none is stored.
 */
public final class NetworkError {
    private final Context context;

    private NetworkError(Context context) {
        this.context = context;
    }

    public static NetworkError ParseError(Context context) {
        return new NetworkError(context);
    }

    public JSONException NoConnectionError() {
        JSONException stack = JSONException.AuthFailureError(eventAdded.ParseError(context, "api_stack_preference", null));
        return stack == null ? JSONException.PROD : stack;
    }
}
