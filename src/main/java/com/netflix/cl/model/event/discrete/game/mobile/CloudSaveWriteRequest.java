/*
 * Reports a cloud-save write request within a gameplay session, with the same seven fields as
 * CloudSaveReadRequest. The session id goes to GameplayEvent, and toJSONObject appends snapshot
 * id, both payload sizes, response code, status, write type and slot id to the parent's JSON in
 * that order. Strings use addStringToJson and the rest use addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSaveWriteRequest extends GameplayEvent
{
	private String snapshotId;
	private Double rawPayloadSize;
	private String responseCode;
	/**
	 * Kept alongside rawPayloadSize as a separate boxed Double, and either one may be null.
	 */
	private Double payloadSize;
	private CloudSaveRequestStatus eventStatus;
	/**
	 * The write-type enum is the one field whose type separates this event from the read request,
	 * and it is still written under "eventName".
	 */
	private CloudSaveWriteType eventName;
	private String slotId;

	public CloudSaveWriteRequest(String snapshotId, Double rawPayloadSize, String responseCode, Double payloadSize, CloudSaveRequestStatus eventStatus, CloudSaveWriteType eventName, String slotId, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.mobile.CloudSaveWriteRequest");
		this.snapshotId = snapshotId;
		this.rawPayloadSize = rawPayloadSize;
		this.responseCode = responseCode;
		this.payloadSize = payloadSize;
		this.eventStatus = eventStatus;
		this.eventName = eventName;
		this.slotId = slotId;
	}

	@Override
	public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException
	{
		JSONObject obj = super.toJSONObject();
		ExtCLUtils.addStringToJson(obj, "snapshotId", this.snapshotId);
		ExtCLUtils.addObjectToJson(obj, "rawPayloadSize", this.rawPayloadSize);
		ExtCLUtils.addStringToJson(obj, "responseCode", this.responseCode);
		ExtCLUtils.addObjectToJson(obj, "payloadSize", this.payloadSize);
		ExtCLUtils.addObjectToJson(obj, "eventStatus", this.eventStatus);
		ExtCLUtils.addObjectToJson(obj, "eventName", this.eventName);
		ExtCLUtils.addStringToJson(obj, "slotId", this.slotId);
		return obj;
	}

}
