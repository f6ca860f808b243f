/*
 * Each implementation shown builds a new JSONObject per call, and subclasses extend the object
 * their parent returns.
 */
package com.netflix.cl.model;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anything that writes itself as a client-logging JSON object: events, contexts, sessions and the
 * records they hold.
 */
public interface JsonSerializer {
    JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException;
}
