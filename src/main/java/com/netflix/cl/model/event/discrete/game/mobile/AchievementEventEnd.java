/*
 * Marks the end of an achievement action. The retry count, response code, names, action type and
 * session id are held by AchievementEventCompletedBase, and an offline flag kept here is appended
 * last to the parent's JSON under "isOffline".
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementEventEnd extends AchievementEventCompletedBase
{
	/**
	 * Boxed Boolean, so it can be null as well as true or false, and a null goes straight to
	 * addObjectToJson.
	 */
	private Boolean isOffline;

	/**
	 * isOffline is the first parameter but is stored only after the base constructor and context
	 * type, because super must run first.
	 */
	public AchievementEventEnd(Boolean isOffline, Long retryCount, String responseCode, String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId)
	{
		super(retryCount, responseCode, achievementNames, achievementActionType, gameplaySessionId);
		this.addContextType("game.mobile.AchievementEventEnd");
		this.isOffline = isOffline;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "isOffline", this.isOffline);
		return obj;
	}

}
