/*
 * isDebug is public and non-final, so any code can switch it at runtime; apiLevel reads
 * Build.VERSION.SDK_INT.
 */
package com.netflix.mediaclient.util;

import android.os.Build;

/**
 * Debug and automation switch; starts as the build's debug flag. Also gives the API level.
 */
public final class BuildInfo {
    public static boolean isDebug = BuildConfig.DEBUG;

    private BuildInfo() {
    }

    /** The platform's API level. */
    public static int apiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
