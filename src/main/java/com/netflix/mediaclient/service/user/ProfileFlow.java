/*
 * Package-private base whose constructor copies the user agent's profile manager once. A flow
 * built before the user agent's init has set that manager keeps null.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

/**
 * Base of the profile flows: the handler results are posted on, the user agent, its profile
 * manager and the MSL agent.
 */
abstract class ProfileFlow {
    protected final Handler handler;
    protected final UserAgentImpl userAgent;
    protected final UserProfileManager profileManager;
    protected final com.netflix.mediaclient.service.msl.MslAgent mslAgent;

    ProfileFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
        this.handler = handler;
        this.userAgent = userAgent;
        this.profileManager = userAgent.getProfileManager();
        this.mslAgent = mslAgent;
    }
}
