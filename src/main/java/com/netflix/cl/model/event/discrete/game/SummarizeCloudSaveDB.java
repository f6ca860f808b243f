/*
 * Snapshots the local cloud-save database as an array of records tied to a gameplay session. The
 * array is appended under "localDbState" to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.CloudSaveDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeCloudSaveDB extends GameplayEvent
{
	/**
	 * SummarizeStatDB uses the same key, "localDbState", so the two events differ only in record
	 * type and context type.
	 */
	private CloudSaveDbRecord[] localDbState;

	public SummarizeCloudSaveDB(CloudSaveDbRecord[] localDbState, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.SummarizeCloudSaveDB");
		this.localDbState = localDbState;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "localDbState", this.localDbState);
		return obj;
	}

}
