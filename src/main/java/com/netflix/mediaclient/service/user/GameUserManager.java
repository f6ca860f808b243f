/*
 * Agent that depends on the user agent. init takes that agent's profile manager, and both getters
 * pass straight through to it.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.Collections;
import java.util.List;

/**
 * Serves the profile list and the current profile of the user agent's profile manager.
 */
public final class GameUserManager implements Agent {
    private UserProfileManager profileManager;

    @Override
    public String getName() {
        return "GameUserManager";
    }

    @Override
    public List<String> getDependencies() {
        // Listed so the repository starts this agent after the user agent, whose profile manager
        // init reads.
        return Collections.singletonList(UserAgentImpl.NAME);
    }

    @Override
    public boolean isReady() {
        return profileManager != null;
    }

    @Override
    public Status init(AgentRepository repository) {
        // The agent registered as "user" must be a UserAgentImpl. Until this runs profileManager
        // is null, so the getters must wait until isReady is true.
        profileManager = ((UserAgentImpl) repository.agentByName(UserAgentImpl.NAME)).getProfileManager();
        return com.netflix.mediaclient.android.app.CommonStatus.OK;
    }

    public List<UserProfile> getProfiles() {
        return profileManager.getProfileList();
    }

    public UserProfile getCurrentProfile() {
        return profileManager.getCurrentProfile();
    }
}
