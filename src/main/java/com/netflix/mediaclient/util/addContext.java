package com.netflix.mediaclient.util;

/**
 * Null-safe string checks.
 */
public final class addContext {
    private addContext() {
    }

    /** True for null or "". */
    public static boolean ParseError(String s) {
        return s == null || s.isEmpty();
    }

    /** True for a string with at least one character. */
    public static boolean JSONException(String s) {
        return !ParseError(s);
    }

    /** Equality where two nulls are equal. */
    public static boolean JSONException(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
