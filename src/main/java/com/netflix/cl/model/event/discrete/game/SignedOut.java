/*
 * Marks a sign-out as a discrete event with no payload of its own. Its JSON is the base event's
 * JSON unchanged, and only the context type it registers sets it apart.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedOut extends DiscreteEvent
{
	public SignedOut()
	{
		super();
		this.addContextType("game.SignedOut");
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		return super.toJSONObject();
	}

}
