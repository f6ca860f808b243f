/*
 * Small static checks that treat null like an empty string, and compare strings with nulls
 * allowed.
 */
package com.netflix.mediaclient.util;

/**
 * Null-safe string checks.
 */
public final class NullSafeStrings {
    private NullSafeStrings() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** True for a string with at least one character. */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Equality where two nulls are equal. */
    public static boolean safeEquals(String a, String b) {
        // Example: (null, null) gives true, and (null, "") gives false.
        return a == null ? b == null : a.equals(b);
    }
}
