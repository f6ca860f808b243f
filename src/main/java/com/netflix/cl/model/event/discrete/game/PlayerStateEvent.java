package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a change to the mobile game's player state across all game instances.
 */
public class PlayerStateEvent extends GameplayEvent {
    private String currentProfileGuid;
    private String previousProfileGuid;

    /**
     * Both GUIDs are stored as given, with no check that they differ; the session id goes to
     * GameplayEvent.
     */
    public PlayerStateEvent(String currentProfileGuid, String previousProfileGuid, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.PlayerStateEvent");
        this.currentProfileGuid = currentProfileGuid;
        this.previousProfileGuid = previousProfileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // Both are written as strings, and either may be null.
        ExtCLUtils.addStringToJson(json, "currentProfileGuid", currentProfileGuid);
        ExtCLUtils.addStringToJson(json, "previousProfileGuid", previousProfileGuid);
        return json;
    }
}
