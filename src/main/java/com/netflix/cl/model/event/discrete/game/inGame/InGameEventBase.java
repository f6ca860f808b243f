/*
 * Abstract base for in-game events that extends DiscreteEvent directly, not GameplayEvent, and
 * carries its own identifiers: game id, gameplay session id, appliance container id, monoTimeUs
 * and appliance UUID. Subclasses pass all five through this constructor and build on the JSON that
 * toJSONObject produces here.
 */
package com.netflix.cl.model.event.discrete.game.inGame;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InGameEventBase extends DiscreteEvent
{
	private Long gameId;
	private String gameplaySessionId;
	private String gameApplianceContainerId;
	private Long monoTimeUs;
	private String gameApplianceUuid;

	public InGameEventBase(Long gameId, String gameplaySessionId, String gameApplianceContainerId, Long monoTimeUs, String gameApplianceUuid)
	{
		super();
		// Registered even though the class is abstract, so a subclass that registers its own
		// context type does so after this one.
		this.addContextType("game.inGame.InGameEventBase");
		this.gameId = gameId;
		this.gameplaySessionId = gameplaySessionId;
		this.gameApplianceContainerId = gameApplianceContainerId;
		this.monoTimeUs = monoTimeUs;
		this.gameApplianceUuid = gameApplianceUuid;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		// Long fields go through addObjectToJson and text fields through addStringToJson, and each
		// key matches its field name.
		ExtCLUtils.addObjectToJson(obj, "gameId", this.gameId);
		ExtCLUtils.addStringToJson(obj, "gameplaySessionId", this.gameplaySessionId);
		ExtCLUtils.addStringToJson(obj, "gameApplianceContainerId", this.gameApplianceContainerId);
		ExtCLUtils.addObjectToJson(obj, "monoTimeUs", this.monoTimeUs);
		ExtCLUtils.addStringToJson(obj, "gameApplianceUuid", this.gameApplianceUuid);
		return obj;
	}

}
