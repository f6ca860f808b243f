package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.util.eventAdded;

/**
 * The MSL user-credential registry: the id of the user MSL authenticates as, kept under
 * "useragent_current_profile_id". Setting it tells the "msl" agent that it holds a user-id token
 * for that id.
 */
public final class ServerError {
    private static final String KEY = "useragent_current_profile_id";

    private final Context context;
    private final com.netflix.mediaclient.service.AgentRepository agentRepository;
    private String userId;

    ServerError(Context context, com.netflix.mediaclient.service.AgentRepository agentRepository) {
        this.context = context;
        this.agentRepository = agentRepository;
        this.userId = eventAdded.ParseError(context, KEY, null);
    }

    public String AuthFailureError() {
        return userId;
    }

    public void ParseError(String userId) {
        this.userId = userId;
        eventAdded.NoConnectionError(context, KEY, userId);
        ((com.netflix.mediaclient.service.msl.AuthFailureError) agentRepository.agentByName("msl")).onUserIdToken(userId);
    }

    public void JSONException() {
        userId = null;
        eventAdded.AuthFailureError(context, KEY);
    }
}
