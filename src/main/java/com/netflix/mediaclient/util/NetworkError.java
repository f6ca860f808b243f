package com.netflix.mediaclient.util;

/**
 * Debug and automation switch; starts as the build's debug flag.
 */
public final class NetworkError {
    public static boolean AuthFailureError = BuildConfig.DEBUG;

    private NetworkError() {
    }
}
