/*
 * Records that a push notification was resolved, as a tracked discrete event with one timestamp,
 * resolvedTime, which toJSONObject appends to the JSON built by DiscreteEventTracked.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a push notification having been resolved.
 */
public class PushNotificationResolved extends DiscreteEventTracked {
    private Long resolvedTime;

    public PushNotificationResolved(Long resolvedTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("PushNotificationResolved");
        this.resolvedTime = resolvedTime;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // The parent's object is built first so the inherited fields are present before
        // resolvedTime is added.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "resolvedTime", resolvedTime);
        return json;
    }

}
