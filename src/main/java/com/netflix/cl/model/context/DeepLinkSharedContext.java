/*
 * Wraps one string under the context type "DeepLinkSharedContext", and serialization adds it to
 * the base object.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared uuid handed over with a deep link from the streaming app.
 */
public class DeepLinkSharedContext extends CLContext {
    private String sharedUuid;

    /**
     * The uuid is stored as given, and nothing here changes it afterwards.
     */
    public DeepLinkSharedContext(String sharedUuid) {
        super("DeepLinkSharedContext");
        this.sharedUuid = sharedUuid;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "sharedUuid", sharedUuid);
        return json;
    }
}
