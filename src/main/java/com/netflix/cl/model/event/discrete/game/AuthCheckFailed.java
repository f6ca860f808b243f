package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent the verification that a player's authentication credentials
 * are still valid has failed.
 */
public class AuthCheckFailed extends DiscreteEvent {
    private String gameplaySessionId;

    /**
     * Not a GameplayEvent, so the session id is kept and written here, under the key GameplayEvent
     * uses.
     */
    public AuthCheckFailed(String gameplaySessionId) {
        addContextType("game.AuthCheckFailed");
        this.gameplaySessionId = gameplaySessionId;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // Its fields match AuthCheckSucceeded; only the context type sets the two apart.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        return json;
    }
}
