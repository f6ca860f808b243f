/*
 * Serializes one stored stat with its sync bookkeeping: the name as a string, and the value,
 * timestamp, retry count and first-sync time as Longs, which ExtCLUtils writes unchanged. Only
 * null drops a key, so a retries count of 0 is still written.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the local stats store (see nfgsdk.internal.stats.db.Stat).
 */
public class StatDbRecord implements JsonSerializer {
    private String name;
    private Long value;
    private Long timestamp;
    private Long retries;
    private Long firstSyncTimestamp;

    public StatDbRecord(String name, Long value, Long timestamp, Long retries, Long firstSyncTimestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.retries = retries;
        this.firstSyncTimestamp = firstSyncTimestamp;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // Keys are added in constructor order; a record with only name and value set serializes as
        // just those two keys.
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "value", value);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "retries", retries);
        ExtCLUtils.addObjectToJson(json, "firstSyncTimestamp", firstSyncTimestamp);
        return json;
    }
}
