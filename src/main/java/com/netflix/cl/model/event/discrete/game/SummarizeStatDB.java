/*
 * Snapshots the local stats database as StatDbRecord entries for a gameplay session and adds them
 * under "localDbState". Apart from the record type and context type, it matches
 * SummarizeCloudSaveDB.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeStatDB extends GameplayEvent
{
	/**
	 * Kept by reference, and passed to addObjectToJson as given, including when it is null or
	 * empty.
	 */
	private StatDbRecord[] localDbState;

	public SummarizeStatDB(StatDbRecord[] localDbState, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.SummarizeStatDB");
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
