/*
 * Marks the start of an achievement action with only the names, action type and session id, all
 * held by AchievementEventBase. Unlike the end event, it has no retry count or response code.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementEventStart extends AchievementEventBase
{

	public AchievementEventStart(String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId)
	{
		super(achievementNames, achievementActionType, gameplaySessionId);
		// Its JSON is the parent's unchanged, so this context type is the only thing it adds.
		this.addContextType("game.mobile.AchievementEventStart");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
