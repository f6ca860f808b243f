/*
 * Serializes one cloud-save slot: slotId and snapshotId as strings and payloadSize as a number,
 * each key omitted when its value is null.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slot of the local cloud-save store, named as in the cloud-save request events.
 */
public class CloudSaveDbRecord implements JsonSerializer {
    private String slotId;
    private String snapshotId;
    private Double payloadSize;

    public CloudSaveDbRecord(String slotId, String snapshotId, Double payloadSize) {
        this.slotId = slotId;
        this.snapshotId = snapshotId;
        this.payloadSize = payloadSize;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "slotId", slotId);
        ExtCLUtils.addStringToJson(json, "snapshotId", snapshotId);
        // A Double, so ExtCLUtils also drops a NaN or infinite size; a size of 2048.0 is written
        // as is.
        ExtCLUtils.addObjectToJson(json, "payloadSize", payloadSize);
        return json;
    }
}
