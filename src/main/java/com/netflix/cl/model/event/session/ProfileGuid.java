/*
 * A Session carrying one profile id: toJSONObject writes the type ProfileGuid and the id under
 * profileGuid, and a null id leaves only the type key.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session of an active user profile.
 */
public class ProfileGuid extends Session {
    private String profileGuid;

    public ProfileGuid(String profileGuid) {
        super("ProfileGuid");
        this.profileGuid = profileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
        return json;
    }
}
