package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent the completion of a player achievement or goal in the context of a
 * specific game instance.
 */
public class AchievementEventCompletedBase extends AchievementEventBase {
    private Long retryCount;
    private String responseCode;

    /**
     * Adds a retry count and response code on top of the names and action type kept by
     * AchievementEventBase; its context type follows both ancestors'.
     */
    public AchievementEventCompletedBase(Long retryCount, String responseCode, String[] achievementNames,
                                         AchievementActionType achievementActionType, String gameplaySessionId) {
        super(achievementNames, achievementActionType, gameplaySessionId);
        addContextType("game.AchievementEventCompletedBase");
        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        // The object returned by super already carries achievementNames, achievementActionType and
        // gameplaySessionId.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "retryCount", retryCount);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }

}
