/*
 * Records an achievement read receipt on the completed-event base, passing the retry count,
 * response code, names, action type and session id straight through. It holds no fields, and its
 * JSON is the parent's own.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementReadReceipt extends AchievementEventCompletedBase
{

	public AchievementReadReceipt(Long retryCount, String responseCode, String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId)
	{
		super(retryCount, responseCode, achievementNames, achievementActionType, gameplaySessionId);
		// Uses the same arguments and base as AchievementDelayedDelivery, so only this context
		// type separates the two.
		this.addContextType("game.mobile.AchievementReadReceipt");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
