/*
 * UserAgentImpl passes a null message on success and a null profile when the account has no user.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Receives the outcome of a user agent request with the current profile.
 */
public interface UserAgentCallback {
    void onResult(Status status, String message, UserProfile currentProfile);
}
