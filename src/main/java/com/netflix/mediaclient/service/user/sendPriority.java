package com.netflix.mediaclient.service.user;

/**
 * Switches to a profile of the signed-in account.
 */
public interface sendPriority {
    void NetworkError(String profileId, String pinToken, UserAgentCallback callback);
}
