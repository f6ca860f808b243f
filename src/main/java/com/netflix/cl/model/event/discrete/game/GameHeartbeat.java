package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a record of duration for a specific game instance.
 */
public class GameHeartbeat extends GameplayEvent {
    private Long gamePlayDuration;

    /**
     * Uses the same field and key as GameplayStop; only the context type separates a heartbeat
     * from a stop event.
     */
    public GameHeartbeat(Long gamePlayDuration, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GameHeartbeat");
        this.gamePlayDuration = gamePlayDuration;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // A null duration is passed to the helper as is.
        ExtCLUtils.addObjectToJson(json, "gamePlayDuration", gamePlayDuration);
        return json;
    }
}
