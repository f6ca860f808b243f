/*
 * Records the game app moving from one state to another. It keeps both the new and the previous
 * AppStateType together with the session id, and writes all three onto the DiscreteEvent JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a change to the mobile game's application state.
 */
public class AppStateChanged extends DiscreteEvent {
    /**
     * Held here rather than inherited, since this class extends DiscreteEvent directly instead of
     * GameplayEvent.
     */
    private String gameplaySessionId;
    private AppStateType newState;
    private AppStateType previousState;

    public AppStateChanged(String gameplaySessionId, AppStateType newState, AppStateType previousState) {
        // The implicit no-argument DiscreteEvent constructor has already run at this point.
        addContextType("game.AppStateChanged");
        this.gameplaySessionId = gameplaySessionId;
        this.newState = newState;
        this.previousState = previousState;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        ExtCLUtils.addObjectToJson(json, "newState", newState);
        ExtCLUtils.addObjectToJson(json, "previousState", previousState);
        return json;
    }
}
