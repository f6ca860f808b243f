/*
 * fromName matches names exactly and case-sensitively, so "prod" or null gives null, and isKnown
 * then returns false.
 */
package com.netflix.mediaclient.service.deviceauth;

/**
 * The API stacks the SDK can talk to.
 */
public enum ApiStack {
    PROD, INT, TEST, STAGING;

    /** The stack with this name, or null. */
    public static ApiStack fromName(String name) {
        for (ApiStack stack : values()) {
            if (stack.name().equals(name)) {
                return stack;
            }
        }
        return null;
    }

    /** True for a known stack. */
    public static boolean isKnown(ApiStack stack) {
        return stack != null;
    }
}
