/*
 * Records a failed player login, noting only the AuthType used. It extends DiscreteEvent directly,
 * so unlike the session-based game events it carries no gameplaySessionId.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a failed login by the player.
 */
public class SignInFailed extends DiscreteEvent {
    private AuthType authType;

    public SignInFailed(AuthType authType) {
        // The implicit DiscreteEvent constructor runs first, so this tag follows any tag the
        // parent adds.
        addContextType("game.SignInFailed");
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "authType", authType);
        return json;
    }
}
