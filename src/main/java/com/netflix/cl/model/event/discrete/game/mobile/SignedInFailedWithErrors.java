/*
 * Extends SignInFailed with error details. The auth type goes to the parent, which writes it, and
 * toJSONObject adds the details under "errorDetails" afterwards.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedInFailedWithErrors extends SignInFailed
{
	private ErrorDetails errorDetails;

	public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType authType)
	{
		super(authType);
		// Runs after SignInFailed's constructor has called addContextType with its own name, so
		// both constructors register a name, the parent's first.
		this.addContextType("game.mobile.SignedInFailedWithErrors");
		this.errorDetails = errorDetails;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addObjectToJson(obj, "errorDetails", this.errorDetails);
		return obj;
	}

}
