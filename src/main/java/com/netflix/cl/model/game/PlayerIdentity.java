/*
 * Wraps one player id for client logging: toJSONObject gives {"playerId": id}, or an empty object
 * when the id is null. PlayerIdentityResult nests it under its playerIdentity key.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player named by id in player identity events.
 */
public class PlayerIdentity implements JsonSerializer {
    private String playerId;

    public PlayerIdentity(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "playerId", playerId);
        return json;
    }
}
