/*
 * Holds the list of type names and writes it as the "type" array; it has no other fields. Subclass
 * constructors call addContextType after super has run, so the class chain fixes the order.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of every client-logging event. Each constructor in the chain adds its context type, so the
 * "type" array reads from this base down to the concrete event.
 */
public class DiscreteEvent implements JsonSerializer {
    /**
     * Duplicates are kept: a name added twice is written twice.
     */
    private final List<String> contextTypes = new ArrayList<>();

    public DiscreteEvent() {
        addContextType("DiscreteEvent");
    }

    /**
     * Final, so subclasses cannot change how the types accumulate.
     */
    protected final void addContextType(String contextType) {
        contextTypes.add(contextType);
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        json.put("type", new JSONArray(contextTypes));
        return json;
    }
}
