/*
 * Records a player interacting with an achievement or goal notification in a game. Unlike the game
 * events built on GameplayEvent, it extends Selected, so it keeps its own gameplaySessionId and
 * writes that field itself. The JSON holds the view, the parent view and whatever DiscreteAction
 * adds, followed by the session id and the achievement names.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Selected;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent users interacting with achievement or goal notification in the
 * UI in the context of a specific game instance.
 */
public class AchievementNotificationSelectedBase extends Selected {
    private String gameplaySessionId;
    private String[] achievementNames;

    public AchievementNotificationSelectedBase(String gameplaySessionId, String[] achievementNames,
                                               AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(view, parentView, command, trackingInfo);
        // Selected's constructor has already added the Selected tag, so this more specific tag
        // comes last.
        addContextType("game.AchievementNotificationSelectedBase");
        this.gameplaySessionId = gameplaySessionId;
        this.achievementNames = achievementNames;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        ExtCLUtils.addStringArrayToJson(json, "achievementNames", achievementNames);
        return json;
    }
}
