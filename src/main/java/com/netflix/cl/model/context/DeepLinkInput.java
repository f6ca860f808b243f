/*
 * Serializes under the type "DeepLinkInput", writing isDeferred and version through
 * addObjectToJson and uri through addStringToJson.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The deep link the game was started with, its source appended as a query parameter.
 */
public class DeepLinkInput extends CLContext {
    /**
     * The fields use boxed types, so each one may be null.
     */
    private Boolean isDeferred;
    private String uri;
    private Double version;

    public DeepLinkInput(Boolean isDeferred, String uri, Double version) {
        super("DeepLinkInput");
        this.isDeferred = isDeferred;
        this.uri = uri;
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // Starts from CLContext's object, which already holds the type, and adds the three fields
        // to it.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isDeferred", isDeferred);
        ExtCLUtils.addStringToJson(json, "uri", uri);
        ExtCLUtils.addObjectToJson(json, "version", version);
        return json;
    }
}
