/*
 * Snapshots the local achievement cache as an array of records attached to a gameplay session.
 * toJSONObject adds the whole array under "localCacheState" on top of the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeAchievementDB extends GameplayEvent
{
	/**
	 * Holds the caller's array itself, not a copy, so edits made to it before toJSONObject is
	 * called appear in the output.
	 */
	private AchievementDbRecord[] localCacheState;

	public SummarizeAchievementDB(AchievementDbRecord[] localCacheState, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.SummarizeAchievementDB");
		this.localCacheState = localCacheState;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "localCacheState", this.localCacheState);
		return obj;
	}

}
