/*
 * Single method; the outcome reaches the callback rather than a return value.
 */
package com.netflix.mediaclient.service.user;

/**
 * Switches to a profile of the signed-in account.
 */
public interface ProfileSelector {
    void selectProfile(String profileId, String pinToken, UserAgentCallback callback);
}
