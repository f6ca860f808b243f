/*
 * Maps each status to a fixed int and back. isSuccess reads the sign of the value, and fromValue
 * scans every constant in turn.
 */
package com.netflix.mediaclient;

/**
 * Status codes with their numeric values; values of zero and above are successes.
 */
public enum StatusCode {
    OK(0),
    UNKNOWN(-1),
    NETWORK_ERROR(-2),
    SERVER_ERROR(-3),
    AGENT_NOT_READY(-4),
    USER_NOT_FOUND(-5),
    USER_NOT_SIGNED_IN(-6),
    NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR(-7),
    NGP_PROFILE_SWITCH_ERROR(-8);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isSuccess() {
        return value >= 0;
    }

    /** The code with this value, or null. */
    public static StatusCode fromValue(int value) {
        for (StatusCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        // Values that match no constant, such as 5 or -9, return null rather than UNKNOWN, so
        // callers must check for null.
        return null;
    }
}
