package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent the start of a leaderboard request in the context of a
 * specific game instance.
 */
public class LeaderboardEventStarted extends GameplayEvent {
    private String leaderboardName;
    private LeaderboardService requestType;

    /**
     * Counterpart of LeaderboardEventCompleted without a response code; both use the key
     * requestType for the LeaderboardService value.
     */
    public LeaderboardEventStarted(String leaderboardName, LeaderboardService requestType, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.LeaderboardEventStarted");
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // Added after gameplaySessionId, leaderboardName first and then requestType.
        ExtCLUtils.addStringToJson(json, "leaderboardName", leaderboardName);
        ExtCLUtils.addObjectToJson(json, "requestType", requestType);
        return json;
    }
}
