/*
 * Callbacks for login, logout with a reason, and the outcome of a profile change.
 */
package com.netflix.mediaclient.service.user;

public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason reason);

    void onProfileChange(boolean success);
}
