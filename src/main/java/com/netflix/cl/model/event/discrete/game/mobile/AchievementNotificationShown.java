/*
 * Records that an achievement notification was displayed and is built entirely on
 * AchievementNotificationShownBase. The class holds no state and returns the parent's JSON
 * unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.AchievementNotificationShownBase;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification display event. View, wasActive flag and tracking info are all passed to
 * AchievementNotificationShownBase.
 */
public class AchievementNotificationShown extends AchievementNotificationShownBase
{

	/**
	 * Unlike the selected events, this takes no parent view or command, only a Boolean wasActive
	 * between the view and the tracking info.
	 */
	public AchievementNotificationShown(String gameplaySessionId, String[] achievementNames, AppView view, Boolean wasActive, TrackingInfo trackingInfo)
	{
		super(gameplaySessionId, achievementNames, view, wasActive, trackingInfo);
		// Registered once the parent constructor has finished, so it follows any context types the
		// parent adds.
		this.addContextType("game.mobile.AchievementNotificationShown");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
