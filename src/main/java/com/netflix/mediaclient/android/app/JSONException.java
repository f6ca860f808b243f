package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared statuses.
 */
public final class JSONException {
    public static final Status NetworkError = new NetflixStatus(StatusCode.OK);
    /** Unknown profile or credential user. */
    public static final Status dumpEvent = new NetflixStatus(StatusCode.USER_NOT_FOUND);
    /** The agent the call needs is not available. */
    public static final Status dumpExlusiveSessions = new NetflixStatus(StatusCode.AGENT_NOT_READY);
    /** The user was logged out. */
    public static final Status removeIfExclusiveContext = new NetflixStatus(StatusCode.USER_NOT_SIGNED_IN);

    private JSONException() {
    }
}
