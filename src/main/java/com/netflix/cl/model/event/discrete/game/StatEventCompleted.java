/*
 * Reports the end of a stats request within a gameplay session. The constructor hands the session
 * id to GameplayEvent, registers its context type, and keeps the stat item, request type, retry
 * count and response code. toJSONObject then appends those four to the parent's JSON in that
 * order.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEventCompleted extends GameplayEvent
{
	private StatItem statItem;
	private StatsService requestType;
	/**
	 * Boxed Long rather than long, so a caller may pass null for the count.
	 */
	private Long retryCount;
	private String responseCode;

	public StatEventCompleted(StatItem statItem, StatsService requestType, Long retryCount, String responseCode, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.StatEventCompleted");
		this.statItem = statItem;
		this.requestType = requestType;
		this.retryCount = retryCount;
		this.responseCode = responseCode;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "statItem", this.statItem);
		ExtCLUtils.addObjectToJson(obj, "requestType", this.requestType);
		ExtCLUtils.addObjectToJson(obj, "retryCount", this.retryCount);
		// The response code is the only String field, so it alone goes through addStringToJson
		// while the rest use addObjectToJson.
		ExtCLUtils.addStringToJson(obj, "responseCode", this.responseCode);
		return obj;
	}

}
