/*
 * Forwards isNotEmpty to NullSafeStrings, so both null and "" return false.
 */
package com.netflix.mediaclient.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String s) {
        return NullSafeStrings.isNotEmpty(s);
    }
}
