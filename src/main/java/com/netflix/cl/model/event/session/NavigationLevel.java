/*
 * A Session whose JSON adds the screen's view and tracking info after the type key that the base
 * class writes. Both are nested through ExtCLUtils.addObjectToJson, and a key is left out when its
 * value is null.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session of a screen while it is shown.
 */
public class NavigationLevel extends Session {
    private AppView view;
    private TrackingInfo trackingInfo;

    public NavigationLevel(AppView view, TrackingInfo trackingInfo) {
        super("NavigationLevel");
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // The base call must come first: it creates the object holding "type": "NavigationLevel",
        // and the two fields are added to that object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
