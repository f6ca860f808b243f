// Stands in for the vendored org.json JSONObject (keys, opt, NULL) under its shrunk names, over Android's org.json.
package com.netflix.android.org.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class NoConnectionError {
    /** JSONObject.NULL. */
    public static final Object AuthFailureError = JSONObject.NULL;

    private final JSONObject object;

    public NoConnectionError(JSONObject object) {
        this.object = object;
    }

    /** keys(). */
    public Iterator<String> JSONException() {
        return this.object.keys();
    }

    /** opt(name), with nested objects and arrays in these wrappers. */
    public Object ParseError(String name) {
        return wrap(this.object.opt(name));
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new NoConnectionError((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new ParseError((JSONArray) value);
        }
        return value;
    }

    @Override
    public String toString() {
        return this.object.toString();
    }
}
