/*
 * Chains through DiscreteEventTracked and appends "Presented", so its type array reads
 * DiscreteEvent, DiscreteEventTracked, Presented. Serialization adds view and wasActive to the
 * tracked event's object.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view was presented to the user; wasActive tells whether it was already showing.
 */
public class Presented extends DiscreteEventTracked {
    private AppView view;
    /**
     * Boxed, so the flag may be left null.
     */
    private Boolean wasActive;

    public Presented(AppView view, Boolean wasActive, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("Presented");
        this.view = view;
        this.wasActive = wasActive;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // Both values go through addObjectToJson; the view is one of AppView's constants.
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "wasActive", wasActive);
        return json;
    }
}
