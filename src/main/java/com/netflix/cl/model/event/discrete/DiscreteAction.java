/*
 * Appends "DiscreteAction" after its parents' types, so the type array reads DiscreteEvent,
 * DiscreteEventTracked, DiscreteAction.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user action, named by its command. Views are written by the subclasses.
 */
public class DiscreteAction extends DiscreteEventTracked {
    private CommandValue command;

    public DiscreteAction(CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("DiscreteAction");
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // The command goes in as the enum object after the parent's type and tracking info.
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
