/*
 * Serializes one cached achievement for client logging. Every field is a nullable wrapper, and
 * toJSONObject writes each through ExtCLUtils, so a null field leaves its key out instead of
 * writing JSON null. The four Boolean request and server flags share their names with the
 * AchievementState helpers that test those bits of an entry's state.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the local achievement cache, with the request/server flags derived from its state.
 */
public class AchievementDbRecord implements JsonSerializer {
    private Boolean requestForNotAllCaps;
    private Long progress;
    private String name;
    private Long timestamp;
    private Boolean jsonForServer;
    private Long lastUpdated;
    private Boolean authForServer;
    private Boolean isUnlocked;
    private Boolean requestForUnlock;

    public AchievementDbRecord(Boolean requestForNotAllCaps, Long progress, String name, Long timestamp,
                               Boolean jsonForServer, Long lastUpdated, Boolean authForServer, Boolean isUnlocked,
                               Boolean requestForUnlock) {
        this.requestForNotAllCaps = requestForNotAllCaps;
        this.progress = progress;
        this.name = name;
        this.timestamp = timestamp;
        this.jsonForServer = jsonForServer;
        this.lastUpdated = lastUpdated;
        this.authForServer = authForServer;
        this.isUnlocked = isUnlocked;
        this.requestForUnlock = requestForUnlock;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // A record built with nothing but nulls serializes as an empty object. Keys are added in
        // the order the constructor takes its arguments.
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "requestForNotAllCaps", requestForNotAllCaps);
        // progress, timestamp and lastUpdated are Longs, which ExtCLUtils passes through
        // unchanged, so a zero is written rather than dropped.
        ExtCLUtils.addObjectToJson(json, "progress", progress);
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "jsonForServer", jsonForServer);
        ExtCLUtils.addObjectToJson(json, "lastUpdated", lastUpdated);
        ExtCLUtils.addObjectToJson(json, "authForServer", authForServer);
        ExtCLUtils.addObjectToJson(json, "isUnlocked", isUnlocked);
        ExtCLUtils.addObjectToJson(json, "requestForUnlock", requestForUnlock);
        return json;
    }
}
