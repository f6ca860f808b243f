/*
 * Records a manual interaction with a view. The constructor passes the command and tracking info
 * to DiscreteAction, and toJSONObject adds the selected view and its parent view to the JSON the
 * action produces.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interaction happening on a view by manual input
 */
public class Selected extends DiscreteAction {

    private AppView view;
    private AppView parentView;

    public Selected(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(command, trackingInfo);
        addContextType("Selected");
        this.view = view;
        this.parentView = parentView;
    }

    /**
     * A subclass that calls this, such as AchievementNotificationSelectedBase, gets view and
     * parentView in its output before appending its own keys.
     */
    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        return json;
    }
}
