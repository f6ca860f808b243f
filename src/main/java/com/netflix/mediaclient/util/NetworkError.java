package com.netflix.mediaclient.util;

import android.os.Build;

/**
 * Debug and automation switch; starts as the build's debug flag. Also gives the API level.
 */
public final class NetworkError {
    public static boolean AuthFailureError = BuildConfig.DEBUG;

    private NetworkError() {
    }

    /** The platform's API level. */
    public static int JSONException() {
        return Build.VERSION.SDK_INT;
    }
}
