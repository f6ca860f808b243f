package com.netflix.games;

import android.content.Context;

/**
 * Access to the SDK's settings stores.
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
}
