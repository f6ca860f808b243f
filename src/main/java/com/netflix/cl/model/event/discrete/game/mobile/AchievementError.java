/*
 * Reports a failed achievement action. Every constructor argument, including the error type and
 * details, is forwarded to AchievementErrorBase, and the class itself only adds its context type
 * and returns the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AchievementErrorBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementError extends AchievementErrorBase
{

	/**
	 * The action type comes first here, unlike the completed-event subclasses, where it follows
	 * the achievement names.
	 */
	public AchievementError(AchievementActionType achievementEvent, Long retryCount, String responseCode, String[] achievementNames, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId)
	{
		super(achievementEvent, retryCount, responseCode, achievementNames, errorType, errorDetails, gameplaySessionId);
		this.addContextType("game.mobile.AchievementError");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
