/*
 * Records the end of a leaderboard request in a game session. It carries the same leaderboardName
 * and requestType as LeaderboardEventStarted plus the responseCode of the outcome, and
 * toJSONObject appends these after the session id from GameplayEvent. It extends GameplayEvent
 * directly, not LeaderboardEventStarted, so it declares those fields again.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent the completion of a leaderboard event in the context of a
 * specific game instance.
 */
public class LeaderboardEventCompleted extends GameplayEvent {
    private String leaderboardName;
    private LeaderboardService requestType;
    /**
     * Kept as a String, so it is written through addStringToJson rather than the object helper.
     */
    private String responseCode;

    public LeaderboardEventCompleted(String leaderboardName, LeaderboardService requestType, String responseCode, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.LeaderboardEventCompleted");
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "leaderboardName", leaderboardName);
        ExtCLUtils.addObjectToJson(json, "requestType", requestType);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }
}
