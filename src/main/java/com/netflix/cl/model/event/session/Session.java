/*
 * Subclasses pass a fixed type name to the constructor and override toJSONObject by first calling
 * this one. It builds a new object holding only that name under the type key, and the subclass
 * then adds its own fields to it.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.JsonSerializer;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A span opened by Logger.startSession and closed by endSession; every event logged while it is
 * open carries it.
 */
public abstract class Session implements JsonSerializer {
    private final String sessionType;

    protected Session(String sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        json.put("type", sessionType);
        return json;
    }
}
