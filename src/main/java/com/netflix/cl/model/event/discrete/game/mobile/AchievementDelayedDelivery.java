/*
 * Reports an achievement that was delivered late, reusing AchievementEventCompletedBase for the
 * retry count, response code, achievement names, action type and session id. It adds no fields,
 * and its JSON is the parent's JSON as is.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementDelayedDelivery extends AchievementEventCompletedBase
{

	public AchievementDelayedDelivery(Long retryCount, String responseCode, String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId)
	{
		// Arguments go to the base in the base's own order, with the retry count first.
		super(retryCount, responseCode, achievementNames, achievementActionType, gameplaySessionId);
		// Added after the parent's context types, which gives this event its own name on top of
		// the shared completed-event shape.
		this.addContextType("game.mobile.AchievementDelayedDelivery");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
