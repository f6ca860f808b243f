package com.netflix.cl.model.event.discrete.game;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a unique gameplay session has started on a registered player
 * application instance
 */
public class GameplayStart extends GameplayEvent {

    public GameplayStart(String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GameplayStart");
    }

    /**
     * Adds no keys of its own; only the context type set in the constructor tells it apart from
     * other GameplayEvents.
     */
    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        return super.toJSONObject();
    }
}
