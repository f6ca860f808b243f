/*
 * Every context serializes as an object whose "type" is the name its subclass passes to the
 * constructor. Subclasses add their own fields onto that object.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A context that the Logger attaches to every later event. The Logger keeps the latest one per
 * context type.
 */
public abstract class CLContext implements JsonSerializer {
    /**
     * Final and set once, so a context's type never changes after construction; getContextType is
     * final as well.
     */
    private final String contextType;

    protected CLContext(String contextType) {
        this.contextType = contextType;
    }

    public final String getContextType() {
        return contextType;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        json.put("type", contextType);
        return json;
    }
}
