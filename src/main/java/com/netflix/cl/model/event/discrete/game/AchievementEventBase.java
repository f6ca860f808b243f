package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a request to elevate a player achievement or goal in the context of a
 * specific game instance.
 */
public class AchievementEventBase extends GameplayEvent {
    private String[] achievementNames;
    private AchievementActionType achievementActionType;

    /**
     * The session id goes to GameplayEvent, whose context type is added before this class's own.
     */
    public AchievementEventBase(String[] achievementNames, AchievementActionType achievementActionType, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.AchievementEventBase");
        this.achievementNames = achievementNames;
        this.achievementActionType = achievementActionType;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // Added after gameplaySessionId because the parent's object is built first; the array is
        // kept by reference, not copied.
        ExtCLUtils.addStringArrayToJson(json, "achievementNames", achievementNames);
        ExtCLUtils.addObjectToJson(json, "achievementActionType", achievementActionType);
        return json;
    }
}
