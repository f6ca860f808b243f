/*
 * Requests display of an achievement notification. The names, action type and session id go to
 * AchievementEventBase, and the notification source is stored here and added to the parent's JSON
 * as one extra field. It extends the same base as AchievementEventStart, not the shown or selected
 * notification bases.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementShowNotification extends AchievementEventBase
{
	/**
	 * Set from the first constructor parameter, after the parent has taken the rest.
	 */
	private NotificationSource notificationSource;

	public AchievementShowNotification(NotificationSource notificationSource, String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId)
	{
		super(achievementNames, achievementActionType, gameplaySessionId);
		this.addContextType("game.mobile.AchievementShowNotification");
		this.notificationSource = notificationSource;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "notficationSource", this.notificationSource);
		return obj;
	}

}
