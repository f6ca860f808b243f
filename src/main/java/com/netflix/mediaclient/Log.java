/*
 * Static wrappers that forward every call to android.util.Log, adding printf-style formatting and
 * an intent dump. The level methods use the tag the caller passes. Only isDebugEnabled uses the
 * fixed nfgsdk tag, so its answer follows that tag's loggable setting, not the tag a caller logs
 * under.
 */
package com.netflix.mediaclient;

import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;

/**
 * The SDK's logcat facade over android.util.Log. Format variants use String.format and are left
 * as given when there are no arguments.
 */
public final class Log {
    private static final String DEBUG_TAG = "nfgsdk";

    private Log() {
    }

    private static String format(String fmt, Object... args) {
        // A null format becomes the text "null". A null or empty argument array skips
        // String.format, so a plain message such as "100%" is not parsed as a format specifier.
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        // Locale.US fixes the number format: %.1f with 1.5 gives "1.5", not a locale's "1,5".
        return String.format(Locale.US, fmt, args);
    }

    /** True when debug-level logging is enabled. */
    public static boolean isDebugEnabled() {
        return android.util.Log.isLoggable(DEBUG_TAG, android.util.Log.DEBUG);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String fmt, Object... args) {
        android.util.Log.e(tag, format(fmt, args));
    }

    /** Logs the message with the whole intent, extras included. */
    public static void e(String tag, String msg, Intent intent) {
        // A null intent is appended as the text "null" and then skips the extras loop.
        StringBuilder sb = new StringBuilder(msg).append(": ").append(intent);
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each extra is appended after a space as key=value, so an extra id with value 7
                // adds " id=7" after the intent text.
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        android.util.Log.e(tag, sb.toString());
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String fmt, Object... args) {
        android.util.Log.d(tag, format(fmt, args));
    }

    public static void d(String tag, Throwable t, String fmt, Object... args) {
        android.util.Log.d(tag, format(fmt, args), t);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        android.util.Log.i(tag, msg, t);
    }

    public static void i(String tag, String fmt, Object... args) {
        android.util.Log.i(tag, format(fmt, args));
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void v(String tag, Throwable t, String msg) {
        android.util.Log.v(tag, msg, t);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void w(String tag, String fmt, Object... args) {
        android.util.Log.w(tag, format(fmt, args));
    }

    public static String getStackTraceString(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    /**
     * Logs at error level with the throwable, the same way e would.
     */
    public static void logAssertionException(String tag, Throwable t, String msg) {
        android.util.Log.e(tag, msg, t);
    }
}
