package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to create events that represent a response by Netflix to a request for account information
 * associated with an array of player identities.
 */
public class GetPlayerIdentitiesResponse extends GameplayEvent {
    private PlayerIdentityServiceStatus serviceStatus;
    private PlayerIdentityResult[] playerStatuses;

    /**
     * Unlike the request, the results are objects, so they are kept as a PlayerIdentityResult
     * array, by reference.
     */
    public GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus serviceStatus,
                                       PlayerIdentityResult[] playerStatuses,
                                       String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("game.GetPlayerIdentitiesResponse");
        this.serviceStatus = serviceStatus;
        this.playerStatuses = playerStatuses;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "serviceStatus", serviceStatus);
        // Uses addObjectToJson rather than addStringArrayToJson because the elements are objects,
        // not strings; serviceStatus is added first.
        ExtCLUtils.addObjectToJson(json, "playerStatuses", playerStatuses);
        return json;
    }
}
