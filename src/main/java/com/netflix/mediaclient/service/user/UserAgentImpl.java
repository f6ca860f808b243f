/*
 * init wires the agent to the "msl" agent, builds the profile manager and switcher, restores
 * stored state and sends an account refresh without waiting. Every account reply is posted to the
 * main-thread handler. There onAccountFetched treats it as a first login when no user and no
 * credential id are known, and otherwise as a refresh of an existing sign-in. requestMslLogout
 * drops MSL tokens, then profile state and stored values, and tells listeners last.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.NullSafeStrings;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The user agent. It restores the user from storage when it starts, then reads the account from
 * the backend. The first time an account is seen it signs in as the account owner and switches to
 * the primary profile, or asks for the profile gate when that profile is PIN locked. Profile state
 * changes run on the main thread.
 */
public final class UserAgentImpl implements UserAgent {
    static final String NAME = "user";
    private static final String TAG = "nf_service_user_agent";

    private final PlatformClientContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<UserStatusListener> listeners = new CopyOnWriteArraySet<>();
    private com.netflix.mediaclient.service.msl.MslAgent mslAgent;
    private UserProfileManager profileManager;
    private ProfileSwitcher profileSwitcher;
    /**
     * True from init until the first account reply that takes the refresh path; login and error
     * replies leave it set.
     */
    private boolean coldStart;

    public UserAgentImpl(PlatformClientContext context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public List<String> getDependencies() {
        return Collections.singletonList(com.netflix.mediaclient.service.msl.MslAgent.NAME);
    }

    @Override
    public boolean isReady() {
        return profileManager != null;
    }

    @Override
    public Status init(AgentRepository repository) {
        // Resolved by name; "msl" is this agent's dependency, so it starts first.
        mslAgent = (com.netflix.mediaclient.service.msl.MslAgent) repository.agentByName(com.netflix.mediaclient.service.msl.MslAgent.NAME);
        UserProfileManager manager = new UserProfileManager(context, handler, repository);
        profileManager = manager;
        profileSwitcher = new ProfileSwitcher(handler, this, mslAgent, () -> Log.i(TAG, "Profile switch started"));
        // Restored before the refresh, so onAccountFetched's login check sees any stored user and
        // credential id.
        manager.restoreFromStorage();
        coldStart = true;
        // No callback here: the reply is handled later on the handler, so init returns OK before
        // the account arrives.
        refreshProfiles(null);
        return com.netflix.mediaclient.android.app.CommonStatus.OK;
    }

    UserProfileManager getProfileManager() {
        return profileManager;
    }

    /** The listeners told about login, logout and profile changes. */
    public Set<UserStatusListener> getStatusListeners() {
        return listeners;
    }

    @Override
    public UserProfile getCurrentProfile() {
        return profileManager.getCurrentProfile();
    }

    @Override
    public String getCurrentAppLanguage() {
        String language = com.netflix.games.SdkFactory.userPreferences(context.getContext()).getAppLanguage().getLanguageTag();
        // Falls back to the device locale's tag, such as "en-US", when no app language tag is set.
        return language != null ? language : Locale.getDefault().toLanguageTag();
    }

    @Override
    public com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository getGraphQlRepository() {
        return mslAgent.getGraphQlRepository();
    }

    @Override
    public void refreshProfiles(UserAgentCallback callback) {
        // Each call sends a new request, and the reply is moved to the main thread before it is
        // handled.
        new com.netflix.mediaclient.service.user.b.AccountRequest(getGraphQlRepository())
                .send((status, account) -> handler.post(() -> onAccountFetched(status, account, callback)));
    }

    private void onAccountFetched(Status status, AccountData account, UserAgentCallback callback) {
        if (status.isError()) {
            Log.e(TAG, "Account request failed: %s", status);
            UserAgentHelper.postResult(handler, status, null, getCurrentProfile(), callback);
            return;
        }
        // Example: a fresh install has no stored user and an empty credential id, so this is a
        // login. Once restoreFromStorage has found either, it is a refresh.
        boolean login = profileManager.getUser() == null && NullSafeStrings.isEmpty(profileManager.getCredentialRegistry().getUserId());
        User user = account.getUser();
        // Persisted before branching, even when the account carries no user.
        profileManager.persistUser(user);
        if (login) {
            profileManager.setProfilesOnLogin(account.getUserProfiles());
            if (user == null) {
                // Profiles have already been set; the caller gets USER_NOT_FOUND with a null
                // profile, and no credential id is written.
                UserAgentHelper.postResult(handler, com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, "Account has no primary profile", null, callback);
                return;
            }
            // Recording the id also tells the "msl" agent that it holds a user-id token for it.
            profileManager.getCredentialRegistry().setUserId(user.getUserGuid());
            UserStatusNotifier.notifyLogin(handler, listeners);
            UserProfile primary = profileManager.findProfile(user.getUserGuid());
            if (primary != null && primary.isProfilePinLocked()) {
                // A locked primary profile is switched to through the profile gate, with its PIN.
                profileManager.activateProfile(user.getUserGuid(), ProfileActivationSource.restoreProfile);
                profileManager.checkColdStartPinLock(true);
                UserAgentHelper.postResult(handler, status, null, getCurrentProfile(), callback);
                return;
            }
            // For an unlocked or unknown primary profile, the switch runs without a pin token and
            // the switcher is handed the callback.
            profileSwitcher.selectProfile(user.getUserGuid(), null, callback);
            return;
        }
        // Example: init restored profile P, so the first refresh passes true, and any later
        // refresh passes false.
        boolean firstRefresh = coldStart && getCurrentProfile() != null;
        coldStart = false;
        profileManager.setProfilesOnColdStart(account.getUserProfiles(), firstRefresh);
        UserAgentHelper.postResult(handler, status, null, getCurrentProfile(), callback);
    }

    /** Drops MSL's user-id tokens and logs the user out. */
    void requestMslLogout() {
        // Tokens go first, then profile state and stored values; listeners hear of the logout
        // last.
        mslAgent.logout();
        profileManager.onLogout(LogoutReason.MslLogout);
        profileManager.clearStoredValues();
        UserStatusNotifier.notifyLogout(handler, listeners, LogoutReason.MslLogout);
    }
}
