/*
 * Holds ready-made statuses, each wrapping one StatusCode. Only OK reports success, because the
 * other codes are negative.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared statuses.
 */
public final class CommonStatus {
    public static final Status OK = new NetflixStatus(StatusCode.OK);
    /** Unknown profile or credential user. */
    public static final Status USER_NOT_FOUND = new NetflixStatus(StatusCode.USER_NOT_FOUND);
    /** The agent the call needs is not available. */
    public static final Status AGENT_NOT_READY = new NetflixStatus(StatusCode.AGENT_NOT_READY);
    /** The user was logged out. */
    public static final Status USER_NOT_SIGNED_IN = new NetflixStatus(StatusCode.USER_NOT_SIGNED_IN);

    /**
     * The private constructor means the class serves only to hold these constants.
     */
    private CommonStatus() {
    }
}
