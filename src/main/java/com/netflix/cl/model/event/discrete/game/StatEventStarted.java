/*
 * Counterpart to StatEventCompleted for the start of a stats request. It carries only the stat
 * item and request type, is tied to a gameplay session through GameplayEvent, and appends both to
 * the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEventStarted extends GameplayEvent
{
	private StatItem statItem;
	private StatsService requestType;

	public StatEventStarted(StatItem statItem, StatsService requestType, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.StatEventStarted");
		this.statItem = statItem;
		this.requestType = requestType;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		// Starting from the parent's object keeps whatever the parent classes write, and the two
		// stat fields are added on top.
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "statItem", this.statItem);
		ExtCLUtils.addObjectToJson(obj, "requestType", this.requestType);
		return obj;
	}

}
