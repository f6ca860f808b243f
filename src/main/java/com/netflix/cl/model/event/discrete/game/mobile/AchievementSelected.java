/*
 * Records selection of an achievement by reusing AchievementNotificationSelectedBase with the same
 * six arguments as AchievementNotificationSelected. No fields are kept here, and the parent's JSON
 * is returned as is.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.AchievementNotificationSelectedBase;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementSelected extends AchievementNotificationSelectedBase
{

	public AchievementSelected(String gameplaySessionId, String[] achievementNames, AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo)
	{
		super(gameplaySessionId, achievementNames, view, parentView, command, trackingInfo);
		// This name is what sets it apart from AchievementNotificationSelected, which registers a
		// different context type on the same base.
		this.addContextType("game.mobile.AchievementSelected");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
