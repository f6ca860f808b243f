/*
 * Names the stat a request concerns: toJSONObject writes name and value, each only when not null.
 * StatItem("coins", null) serializes as {"name": "coins"}, while a value of 0 is kept.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stat a stat request is about: its name and, when known, its value.
 */
public class StatItem implements JsonSerializer {
    private String name;
    private Long value;

    public StatItem(String name, Long value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "value", value);
        return json;
    }
}
