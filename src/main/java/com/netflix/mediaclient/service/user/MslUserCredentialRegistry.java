/*
 * Keeps the credential user id in memory and in preferences, loading the stored value at
 * construction. setUserId writes both and forwards the id to the "msl" agent. clearUserId removes
 * it from both without telling that agent.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.util.NfxPrefs;

/**
 * The MSL user-credential registry: the id of the user MSL authenticates as, kept under
 * "useragent_current_profile_id". Setting it tells the "msl" agent that it holds a user-id token
 * for that id.
 */
public final class MslUserCredentialRegistry {
    private static final String KEY = "useragent_current_profile_id";

    private final Context context;
    private final com.netflix.mediaclient.service.AgentRepository agentRepository;
    private String userId;

    MslUserCredentialRegistry(Context context, com.netflix.mediaclient.service.AgentRepository agentRepository) {
        this.context = context;
        this.agentRepository = agentRepository;
        this.userId = NfxPrefs.getString(context, KEY, null);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // The agent named "msl" must be an MslAgent for the cast below; onUserIdToken ignores a
        // null id.
        NfxPrefs.putString(context, KEY, userId);
        ((com.netflix.mediaclient.service.msl.MslAgent) agentRepository.agentByName("msl")).onUserIdToken(userId);
    }

    public void clearUserId() {
        userId = null;
        NfxPrefs.remove(context, KEY);
    }
}
