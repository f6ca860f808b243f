/*
 * Records a failed achievement or goal action within a game session. It builds on ErrorOccurred,
 * which extends GameplayEvent, so the constructor chain tags the event with game.GameplayEvent,
 * then game.ErrorOccurred, then game.AchievementErrorBase. toJSONObject writes gameplaySessionId,
 * errorType and errorDetails from the parents before the achievement action, retry count, response
 * code and achievement names added here.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent an error occurred while elevating a player achievement or goal
 * in the context of a specific game instance.
 */
public class AchievementErrorBase extends ErrorOccurred {
    private AchievementActionType achievementEvent;
    private Long retryCount;
    private String responseCode;
    /**
     * The caller's array is kept, not copied, so later changes to its elements are seen when
     * toJSONObject runs.
     */
    private String[] achievementNames;

    public AchievementErrorBase(AchievementActionType achievementEvent, Long retryCount, String responseCode,
                                String[] achievementNames, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId) {
        super(errorType, errorDetails, gameplaySessionId);
        addContextType("game.AchievementErrorBase");
        this.achievementEvent = achievementEvent;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
        this.achievementNames = achievementNames;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "achievementEvent", achievementEvent);
        ExtCLUtils.addObjectToJson(json, "retryCount", retryCount);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        ExtCLUtils.addStringArrayToJson(json, "achievementNames", achievementNames);
        return json;
    }
}
