/*
 * Records a button action as a DiscreteAction rather than a plain DiscreteEvent. toJSONObject
 * extends the action's JSON with the view and parent view under "view" and "parentView".
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteAction;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button action event. command and trackingInfo go to DiscreteAction, while the two views are held
 * here.
 */
public class NetflixAccessButtonRequest extends DiscreteAction
{
	private AppView view;
	/**
	 * Both views are AppView values and either may be null, and addObjectToJson receives them as
	 * given.
	 */
	private AppView parentView;

	public NetflixAccessButtonRequest(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo)
	{
		super(command, trackingInfo);
		this.addContextType("game.mobile.NetflixAccessButtonRequest");
		this.view = view;
		this.parentView = parentView;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		// The parent's object comes first, so whatever DiscreteAction writes sits alongside the
		// two views.
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "view", this.view);
		ExtCLUtils.addObjectToJson(obj, "parentView", this.parentView);
		return obj;
	}

}
