/*
 * Tracks UserAgentCallback groups per Owner in one shared instance. register creates an empty
 * group for an owner. unregister discards that group and removes the same callbacks from the flat
 * callbacks map, so both maps stay in step.
 */
package com.netflix.mediaclient.b;

import com.netflix.games.achievements.uiInfra.api.models.Owner;
import com.netflix.mediaclient.service.user.UserAgentCallback;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public static CallbackRegistry INSTANCE = new CallbackRegistry();
    private final Map<UserAgentCallback, UserAgentCallback> callbacks = new HashMap<>();
    // Callbacks grouped by the owner that registered them
    private final Map<Owner, Map<UserAgentCallback, UserAgentCallback>> ownerCallbacks = new HashMap<>();

    private CallbackRegistry() {
    }

    /**
     * An owner that was never registered, or was already removed, yields null from remove, so
     * nothing happens.
     */
    public final void unregister(Owner owner) {
        Map<UserAgentCallback, UserAgentCallback> map = this.ownerCallbacks.remove(owner);
        if (map != null) {
            for (UserAgentCallback userAgentCallback : map.keySet()) {
                this.callbacks.remove(userAgentCallback);
            }
        }
    }

    /**
     * Idempotent: an existing group is kept as is rather than replaced.
     */
    public final void register(Owner owner) {
        if (this.ownerCallbacks.get(owner) == null) {
            this.ownerCallbacks.put(owner, new HashMap<>());
        }
    }
}
