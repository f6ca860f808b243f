/*
 * Reports a cloud-save read request within a gameplay session. The snapshot id, raw and processed
 * payload sizes, response code, request status, read type and slot id are kept here, while the
 * session id goes to GameplayEvent. toJSONObject appends the seven fields to the parent's JSON in
 * declaration order, strings through addStringToJson and the rest through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSaveReadRequest extends GameplayEvent
{
	private String snapshotId;
	/**
	 * Sizes are boxed Doubles, so null is possible, and no unit or range is checked here.
	 */
	private Double rawPayloadSize;
	private String responseCode;
	private Double payloadSize;
	private CloudSaveRequestStatus eventStatus;
	/**
	 * Named eventName but typed as the read enum, and written under the "eventName" key.
	 */
	private CloudSaveReadType eventName;
	private String slotId;

	public CloudSaveReadRequest(String snapshotId, Double rawPayloadSize, String responseCode, Double payloadSize, CloudSaveRequestStatus eventStatus, CloudSaveReadType eventName, String slotId, String gameplaySessionId)
	{
		super(gameplaySessionId);
		this.addContextType("game.mobile.CloudSaveReadRequest");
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
