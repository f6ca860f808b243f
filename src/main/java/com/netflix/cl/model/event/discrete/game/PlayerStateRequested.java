package com.netflix.cl.model.event.discrete.game;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a request by the mobile game for information about the current
 * netflix player state across all game instances.
 */
public class PlayerStateRequested extends GameplayEvent {

    public PlayerStateRequested(String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.PlayerStateRequested");
    }

    /**
     * Adds no keys; the event carries only what GameplayEvent and DiscreteEvent write, and the
     * context type set in the constructor marks it.
     */
    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        return super.toJSONObject();
    }

}
