package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent users being presented with achievement or goal notification in the
 * UI in the context of a specific game instance.
 */
public class AchievementNotificationShownBase extends Presented {
    /**
     * Presented's constructor takes no session id, so this class keeps and writes its own.
     */
    private String gameplaySessionId;
    private String[] achievementNames;

    public AchievementNotificationShownBase(String gameplaySessionId, String[] achievementNames,
                                            AppView view, Boolean wasActive, TrackingInfo trackingInfo) {
        // wasActive is a Boolean and may be null; it is passed to Presented unchanged.
        super(view, wasActive, trackingInfo);
        addContextType("game.AchievementNotificationShownBase");
        this.gameplaySessionId = gameplaySessionId;
        this.achievementNames = achievementNames;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        // Added after all of Presented's keys.
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        ExtCLUtils.addStringArrayToJson(json, "achievementNames", achievementNames);
        return json;
    }
}
