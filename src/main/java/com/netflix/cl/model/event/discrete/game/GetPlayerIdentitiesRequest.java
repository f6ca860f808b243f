package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a request for account information associated with
 * an array of player identities in the context of a specific game instance.
 */
public class GetPlayerIdentitiesRequest extends GameplayEvent {
    private String[] playerIdentities;

    /**
     * The array is stored by reference, not copied, so caller changes made before serializing show
     * up in the output.
     */
    public GetPlayerIdentitiesRequest(String[] playerIdentities, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GetPlayerIdentitiesRequest");
        this.playerIdentities = playerIdentities;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // String arrays use their own helper rather than addObjectToJson.
        ExtCLUtils.addStringArrayToJson(json, "playerIdentities", playerIdentities);
        return json;
    }
}
