/*
 * Records a failed sign-in as a discrete event, with an auth type under "authType". This AuthType
 * is the mobile one, a different type from the one SignInSucceeded uses, and
 * SignedInFailedWithErrors extends this class to add error details.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInFailed extends DiscreteEvent
{
	private AuthType authType;

	public SignInFailed(AuthType authType)
	{
		super();
		this.addContextType("game.mobile.SignInFailed");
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
