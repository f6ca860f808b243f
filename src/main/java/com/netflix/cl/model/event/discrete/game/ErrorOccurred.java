/*
 * Records an error within a game session. The session id goes to GameplayEvent, and toJSONObject
 * appends the error type and details to that JSON. AchievementErrorBase extends this class and
 * adds achievement fields on top.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent an error occurred in the context of a specific game instance.
 */
public class ErrorOccurred extends GameplayEvent {
    private ErrorType errorType;
    private ErrorDetails errorDetails;

    /**
     * The session id comes last, as it does in the other GameplayEvent subclasses in this package.
     */
    public ErrorOccurred(ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.ErrorOccurred");
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
