/*
 * Reports login, logout and profile change events to a set of status listeners. Each event is
 * posted to the handler, and the set is iterated only when the posted task runs, on the handler's
 * thread. So listeners added to or removed from the same set before then are reflected.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;

import java.util.Set;

final class UserStatusNotifier {
    static void notifyLogin(Handler handler, Set<UserStatusListener> set) {
        handler.post(() -> {
            for (UserStatusListener listener : set) {
                listener.onLogin();
            }
        });
    }

    static void notifyLogout(Handler handler, Set<UserStatusListener> set, UserAgent.LogoutReason logoutReason) {
        handler.post(() -> {
            for (UserStatusListener listener : set) {
                listener.onLogout(logoutReason);
            }
        });
    }

    /**
     * The status is captured when the event is posted, but it is read only when the task runs.
     */
    static void notifyProfileChange(Handler handler, Set<UserStatusListener> set, Status status) {
        handler.post(() -> {
            for (UserStatusListener listener : set) {
                // Listeners receive the negation of status.isError().
                listener.onProfileChange(!status.isError());
            }
        });
    }
}
