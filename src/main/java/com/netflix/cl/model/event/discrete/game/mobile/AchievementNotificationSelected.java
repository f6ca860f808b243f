/*
 * Records a selection on an achievement notification. The session id, names, both views, command
 * and tracking info all go to AchievementNotificationSelectedBase, and this class adds only its
 * context type. AchievementSelected takes the same base and arguments, so the two differ only in
 * that name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.AchievementNotificationSelectedBase;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementNotificationSelected extends AchievementNotificationSelectedBase
{

	public AchievementNotificationSelected(String gameplaySessionId, String[] achievementNames, AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo)
	{
		super(gameplaySessionId, achievementNames, view, parentView, command, trackingInfo);
		this.addContextType("game.mobile.AchievementNotificationSelected");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
