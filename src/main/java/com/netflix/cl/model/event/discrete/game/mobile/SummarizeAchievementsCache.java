/*
 * Mobile variant of SummarizeAchievementDB. The cache records and session id go unchanged to the
 * parent, which writes them under "localCacheState", and this class only adds its own context type
 * after the parent's.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.SummarizeAchievementDB;
import com.netflix.cl.model.game.AchievementDbRecord;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeAchievementsCache extends SummarizeAchievementDB
{

	public SummarizeAchievementsCache(AchievementDbRecord[] localCacheState, String gameplaySessionId)
	{
		super(localCacheState, gameplaySessionId);
		this.addContextType("game.mobile.SummarizeAchievementsCache");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
