package com.netflix.mediaclient.service.user;

import android.os.Handler;

/**
 * Base of the profile flows: the handler results are posted on, the user agent, its profile
 * manager and the MSL agent.
 */
abstract class ParseError {
    protected final Handler NetworkError;
    protected final UserAgentImpl AuthFailureError;
    protected final UserProfileManager NoConnectionError;
    protected final com.netflix.mediaclient.service.msl.MslAgent JSONException_3;

    ParseError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
        this.NetworkError = handler;
        this.AuthFailureError = userAgent;
        this.NoConnectionError = userAgent.getProfileManager();
        this.JSONException_3 = mslAgent;
    }
}
