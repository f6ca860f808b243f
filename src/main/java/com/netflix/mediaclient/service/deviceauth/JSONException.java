package com.netflix.mediaclient.service.deviceauth;

/**
 * The API stacks the SDK can talk to.
 */
public enum JSONException {
    PROD, INT, TEST, STAGING;

    /** The stack with this name, or null. */
    public static JSONException AuthFailureError(String name) {
        for (JSONException stack : values()) {
            if (stack.name().equals(name)) {
                return stack;
            }
        }
        return null;
    }

    /** True for a known stack. */
    public static boolean ParseError(JSONException stack) {
        return stack != null;
    }
}
