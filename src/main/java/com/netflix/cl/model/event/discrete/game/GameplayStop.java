package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a unique gameplay session has stopped, or completed on
 * a registered player application instance
 */
public class GameplayStop extends GameplayEvent {
    private Long gamePlayDuration;

    /**
     * Shares the gamePlayDuration key with GameHeartbeat; the context type is what tells a stop
     * from a heartbeat.
     */
    public GameplayStop(Long gamePlayDuration, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GameplayStop");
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
