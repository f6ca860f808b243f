/*
 * Pairs an optional PlayerIdentity with a PlayerStatus for one player. toJSONObject nests the
 * identity through its own toJSONObject and writes the status by constant name, so a player not
 * found serializes as {"status": "notFound"} with no playerIdentity key.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lookup result of one player; the identity is null when the player was not returned.
 */
public class PlayerIdentityResult implements JsonSerializer {
    private PlayerIdentity playerIdentity;
    private PlayerStatus status;

    public PlayerIdentityResult(PlayerIdentity playerIdentity, PlayerStatus status) {
        this.playerIdentity = playerIdentity;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
