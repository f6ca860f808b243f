/*
 * Records a successful sign-in as a discrete event that carries the AuthType from the game model
 * package. toJSONObject takes the base event's JSON and adds that type under "authType".
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInSucceeded extends DiscreteEvent
{
	private AuthType authType;

	public SignInSucceeded(AuthType authType)
	{
		super();
		// Called after the base constructor has finished, so this name is registered after any
		// context types the base adds.
		this.addContextType("game.SignInSucceeded");
		this.authType = authType;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "authType", this.authType);
		return obj;
	}

}
