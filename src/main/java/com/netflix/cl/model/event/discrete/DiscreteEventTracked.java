/*
 * DiscreteEvent's constructor runs first, then "DiscreteEventTracked" is appended. trackingInfo is
 * serialized as a nested object next to the type array.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event that carries optional tracking info.
 */
public class DiscreteEventTracked extends DiscreteEvent {
    /**
     * Taken as given and never changed afterwards, though the field is not final.
     */
    private TrackingInfo trackingInfo;

    public DiscreteEventTracked(TrackingInfo trackingInfo) {
        addContextType("DiscreteEventTracked");
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
