/*
 * Records that a push notification arrived, as a tracked discrete event. The constructor hands
 * trackingInfo up to DiscreteEventTracked and tags the event type, and toJSONObject adds the
 * stored duration and receivedTime to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent the user having received a push notification.
 */
public class PushNotificationReceived extends DiscreteEventTracked {
    private Long duration;
    private Long receivedTime;

    public PushNotificationReceived(Long duration, Long receivedTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        // Runs after the parent constructor, so this type tag is added after any tag the parent
        // adds.
        addContextType("PushNotificationReceived");
        this.duration = duration;
        this.receivedTime = receivedTime;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "receivedTime", receivedTime);
        return json;
    }
}
