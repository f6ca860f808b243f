/*
 * Records a request for the current player identity within a game session. It carries a
 * PlayerIdentity and a missingReason string, both appended to the GameplayEvent JSON. The
 * constructor does not check that only one of them is set, so both are written as given.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.PlayerIdentity;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent Netflix having received a request for the current player identity.
 */
public class GetCurrentPlayerIdentity extends GameplayEvent {
    private PlayerIdentity playerIdentity;
    private String missingReason;

    public GetCurrentPlayerIdentity(PlayerIdentity playerIdentity, String missingReason, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GetCurrentPlayerIdentity");
        this.playerIdentity = playerIdentity;
        this.missingReason = missingReason;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity);
        // missingReason goes through the string helper, while playerIdentity, a model object, goes
        // through the object helper.
        ExtCLUtils.addStringToJson(json, "missingReason", missingReason);
        return json;
    }
}
