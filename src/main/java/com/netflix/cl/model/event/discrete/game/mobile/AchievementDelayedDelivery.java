package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds only a context type. All fields come from AchievementEventCompletedBase.
 */
public class AchievementDelayedDelivery extends AchievementEventCompletedBase
{

	public AchievementDelayedDelivery(Long achievementCacheStorageDelay, String gameplaySessionId, String[] achievementScopes, AchievementActionType action, String achievementId)
	{
		// Arguments go to the base in the base's own order, with the cache storage delay first.
		super(achievementCacheStorageDelay, gameplaySessionId, achievementScopes, action, achievementId);
		this.addContextType("game.mobile.AchievementDelayedDelivery");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		return obj;
	}

}
