package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used in conjunction with multiple child classes to create events that represent the beginning or the
 * end of a game session or represent an action that occurs during a single game session.
 */
public class GameplayEvent extends DiscreteEvent {
    private String gameplaySessionId;

    /**
     * Each subclass constructor runs this first, so game.GameplayEvent is added before the
     * subclass's own context type.
     */
    public GameplayEvent(String gameplaySessionId) {
        addContextType("game.GameplayEvent");
        this.gameplaySessionId = gameplaySessionId;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // Every subclass builds on this object, so gameplaySessionId is added before any subclass
        // key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        return json;
    }
}
