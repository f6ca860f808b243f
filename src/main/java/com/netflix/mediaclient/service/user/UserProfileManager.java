/*
 * Keeps the signed-in user, the account's profile list and the current profile in memory, and
 * saves them in NfxPrefs through UserAgentHelper. At startup, restoreFromStorage reloads them and
 * activates the stored current profile only when MSL holds a user ID token for it.
 * setProfilesOnLogin and setProfilesOnColdStart replace the list with fresh data, and
 * onProfileDataFetched records a profile after a switch. activateProfile picks the current profile
 * from the list and may set profileActivated. getUserState reads that flag together with the
 * profile's pin lock and gamer credentials. onLogout clears the in-memory state and, except for a
 * shared logout, writes a shared logout time to the store.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.cl.model.event.session.ProfileGuid;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.NullSafeStrings;
import com.netflix.mediaclient.util.PrefsRemovalBatch;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserProfileManager {
    /**
     * Null until it is restored from storage or persisted. onLogout clears it.
     * setProfilesOnColdStart uses it to choose between the login UI and the profile gate.
     */
    private User user;
    /**
     * Can be null before a restore or login and after a logout, so every reader checks for null or
     * loads the list lazily.
     */
    private List<UserProfile> profileList;
    /**
     * Read once from preferences in the constructor and never reassigned afterwards.
     */
    private final String currentProfileId;
    /**
     * Set by activateProfile, onProfileDataFetched and setProfilesOnColdStart. It becomes null
     * when an activation finds no match, when the list is missing, or on logout.
     */
    private UserProfile currentProfile;
    private final Context context;
    private final MslUserCredentialRegistry credentialRegistry;
    /**
     * Holds pin tokens keyed by profile GUID.
     */
    private final PinTokenStore profileStore;
    private final com.netflix.mediaclient.service.AgentRepository agentRepository;
    private final PlatformClientContext platformContext;
    /**
     * Set to true only by activateProfile and reset only by onLogout. Once set, later activations
     * that would not set it leave it true.
     */
    private boolean profileActivated;

    UserProfileManager(PlatformClientContext platformClientContext, Handler handler, com.netflix.mediaclient.service.AgentRepository agentRepository) {
        this.platformContext = platformClientContext;
        this.context = platformClientContext.getContext();
        this.credentialRegistry = new MslUserCredentialRegistry(this.context, agentRepository);
        this.agentRepository = agentRepository;
        this.currentProfileId = com.netflix.mediaclient.util.NfxPrefs.getString(this.context, "useragent_current_profile_id", null);
        this.profileStore = new PinTokenStore(this.context);
    }

    /**
     * When coldStart is true, currentProfile must be non-null, because it is read here without a
     * check.
     */
    public final void checkColdStartPinLock(boolean coldStart) {
        if (coldStart && (this.currentProfile.isProfilePinLocked() || UserAgentHelper.lacksGamerCredentials(this.currentProfile))) {
            Log.i("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
            this.platformContext.getUiLauncher().showProfileGate(ProfileGateReason.currentProfilePinLocked);
        }
    }

    final User getUser() {
        return this.user;
    }

    /**
     * Searches the list for the first profile whose GUID equals profileId, so each entry and its
     * GUID must be non-null. A switch or a deleted current profile always marks the profile
     * activated. A restore marks it only when the profile is not pin locked. For example,
     * restoring a pin-locked profile at cold start leaves profileActivated as it was, so
     * getUserState returns SignedInForceSelectProfile.
     */
    public final void activateProfile(String profileId, ProfileActivationSource activationSource) {
        if (this.profileList == null) {
            this.currentProfile = null;
            Log.e("nf_userAgent_manager", "mListOfUserProfiles is null");
            return;
        }
        for (UserProfile userProfile : this.profileList) {
            if (userProfile.getProfileGuid().equals(profileId)) {
                Log.d("nf_userAgent_manager", "profileActivated:: current user profile set to: %s", profileId);
                this.currentProfile = userProfile;
                if (activationSource == ProfileActivationSource.switchProfile || (activationSource == ProfileActivationSource.restoreProfile && !userProfile.isProfilePinLocked()) || activationSource == ProfileActivationSource.currentProfileDeleted) {
                    Log.d("nf_userAgent_manager", "ProfileActivatedSource is %s, mark current profile as activated", activationSource);
                    this.profileActivated = true;
                    // A logging session keyed by the profile GUID starts only when the profile
                    // becomes activated.
                    com.netflix.cl.Logger.INSTANCE.startSession(new ProfileGuid(profileId));
                } else {
                    Log.d("nf_userAgent_manager", "%s, keep current profile as NOT activated. Current state: %b", activationSource.name(), Boolean.valueOf(this.profileActivated));
                }
                // The app language follows the matched profile for every activation source,
                // activated or not.
                com.netflix.games.SdkFactory.userPreferences(this.context).setAppLanguage(this.currentProfile.getPrimaryLanguage());
                // Both restore branches return right away. They differ only in what they log.
                if (activationSource == ProfileActivationSource.restoreProfile) {
                    Log.i("nf_userAgent_manager", "Re-init existing user on cold start, send check in.");
                    if (this.currentProfile.isProfilePinLocked()) {
                        Log.i("nf_userAgent_manager", "Re-init existing user on cold start, profile is locked.");
                        return;
                    } else {
                        Log.i("nf_userAgent_manager", "Re-init existing user on cold start, profile is NOT locked.");
                        return;
                    }
                }
                Log.i("nf_userAgent_manager", "Login or switch profile, notify others...");
                return;
            }
        }
        // With no matching GUID the current profile is cleared, but profileActivated keeps its
        // value.
        this.currentProfile = null;
        Log.e("nf_userAgent_manager", "Activated ProfileId not found in list of user profiles: ");
    }

    /**
     * Loads the stored list lazily when none is in memory, falling back to an empty list. It then
     * replaces the entry with the same GUID or appends the profile, and stores the whole list
     * again.
     */
    final void saveProfile(UserProfile userProfile) {
        if (this.profileList == null) {
            String profilesJson = com.netflix.mediaclient.util.NfxPrefs.getString(this.context, "useragent_userprofiles_data", null);
            if (NullSafeStrings.isNotEmpty(profilesJson)) {
                this.profileList = UserAgentHelper.readProfiles(profilesJson);
            }
            if (this.profileList == null) {
                this.profileList = new ArrayList();
            }
        }
        Iterator<UserProfile> it = this.profileList.iterator();
        // index counts the entries visited, so at the break it is the matched position. For
        // example, with list [A, B] and a profile with B's GUID, index goes 0 then 1, and set(1,
        // profile) replaces B.
        int index = -1;
        boolean found = false;
        while (true) {
            if (it.hasNext()) {
                index++;
                if (NullSafeStrings.safeEquals(it.next().getProfileGuid(), userProfile.getProfileGuid())) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (found) {
            this.profileList.set(index, userProfile);
        } else {
            this.profileList.add(userProfile);
        }
        UserAgentHelper.storeProfiles(this.context, this.profileList);
    }

    /**
     * Restores the profiles and the user from storage. When the stored user text makes
     * NullSafeStrings.isEmpty true, user becomes null instead of keeping its earlier value.
     */
    final void restoreFromStorage() {
        com.netflix.mediaclient.service.webclient.model.leafs.StoredUser restoredUser = null;
        String profilesJson = com.netflix.mediaclient.util.NfxPrefs.getString(this.context, "useragent_userprofiles_data", null);
        Log.d("nf_userAgent_manager", "User profiles JSON: %s", profilesJson);
        // When the key is absent, the in-memory list is left as it was.
        if (profilesJson != null) {
            this.profileList = UserAgentHelper.readProfiles(profilesJson);
        } else {
            Log.d("nf_userAgent_manager", "User profiles JSON not found!");
        }
        String userJson = com.netflix.mediaclient.util.NfxPrefs.getString(this.context, "useragent_user_data", null);
        Log.d("nf_userAgent_manager", "User JSON: %s", userJson);
        if (userJson != null) {
            if (Log.isDebugEnabled()) {
                Log.i("nf_service_user_agent", "populateUser with json ".concat(String.valueOf(userJson)));
            }
            if (!NullSafeStrings.isEmpty(userJson)) {
                restoredUser = new com.netflix.mediaclient.service.webclient.model.leafs.StoredUser(userJson);
                if (Log.isDebugEnabled()) {
                    Log.i("nf_service_user_agent", "has user ".concat(String.valueOf(restoredUser)));
                }
            }
            this.user = restoredUser;
        } else {
            Log.d("nf_userAgent_manager", "User JSON not found!");
        }
        // Uses the ID read in the constructor, so a restore always targets the profile that was
        // stored when this manager was built.
        String profileId = this.currentProfileId;
        Log.d("nf_userAgent_manager", "Current profile ID: %s, user is logged in.", profileId);
        // Without an MSL user ID token, neither the credential registry nor the current profile is
        // touched.
        if (!((com.netflix.mediaclient.service.msl.MslAgent) this.agentRepository.agentByName("msl")).hasUserIdToken(profileId)) {
            Log.i("nf_userAgent_manager", "User is NOT know to MSL! Do NOT activate profile!");
            return;
        }
        Log.i("nf_userAgent_manager", "User is known to MSL, check restrictions....");
        // The registry is set before activation, so it matches the profile being restored.
        this.credentialRegistry.setUserId(profileId);
        activateProfile(profileId, ProfileActivationSource.restoreProfile);
    }

    final String getPackageName() {
        return this.context.getPackageName();
    }

    public final List<UserProfile> getProfileList() {
        return this.profileList;
    }

    public final String getCurrentProfileId() {
        return this.currentProfileId;
    }

    final boolean isProfileActivated() {
        return this.profileActivated;
    }

    /**
     * Returns NotSignedIn when there is no current profile. Returns SignedIn when the profile is
     * usable and has a gamer profile ID, a logging ID and an access token. Otherwise returns
     * SignedInForceSelectProfile. For example, an unlocked profile with a null access token gives
     * SignedInForceSelectProfile. The UCID is not checked.
     */
    final UserAgent.UserState getUserState() {
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null) {
            return UserAgent.UserState.NotSignedIn;
        }
        boolean signedIn = false;
        // A pin locked profile counts only once activated, and it needs all gamer credentials
        boolean ready = !userProfile.isProfilePinLocked() || this.profileActivated;
        if (ready) {
            ready = !(userProfile.getGamerProfileId() == null || userProfile.getLoggingId() == null || userProfile.getGamerAccessToken() == null);
        }
        if (ready) {
            signedIn = ready;
        }
        return !signedIn ? UserAgent.UserState.SignedInForceSelectProfile : UserAgent.UserState.SignedIn;
    }

    /**
     * Removes the stored profiles, the user, the current profile ID and the logged-in flag from
     * preferences. In-memory fields are left to onLogout.
     */
    final void clearStoredValues() {
        PrefsRemovalBatch store = new PrefsRemovalBatch(this.context);
        store.remove("useragent_userprofiles_data");
        store.remove("useragent_user_data");
        store.remove("useragent_current_profile_id");
        store.removeNow("nf_user_status_loggedin");
        store.commit();
    }

    /**
     * userProfile must be non-null, because its GUID is read for the activation below. The
     * registry's user ID is updated before the profile is saved and made current.
     */
    final void onProfileDataFetched(String profileId, UserProfile userProfile) {
        this.credentialRegistry.setUserId(profileId);
        Log.d("nf_userAgent_manager", "handleProfileDataFetched:: new profile %s, update...", profileId);
        saveProfile(userProfile);
        if (userProfile != null) {
            Log.d("nf_userAgent_manager", "handleProfileDataFetched:: set language to %s ", userProfile.getPrimaryLanguage());
            com.netflix.games.SdkFactory.userPreferences(this.context).setAppLanguage(userProfile.getPrimaryLanguage());
        }
        this.currentProfile = userProfile;
        Log.d("nf_userAgent_manager", "Set new profile %s", userProfile);
        // Activating as switchProfile marks the profile activated and starts a logging session for
        // its GUID.
        activateProfile(userProfile.getProfileGuid(), ProfileActivationSource.switchProfile);
    }

    public final MslUserCredentialRegistry getCredentialRegistry() {
        return this.credentialRegistry;
    }

    /**
     * Returns null for a profile that is not pin locked, without looking in the store.
     */
    final String getPinLockToken(UserProfile userProfile) {
        if (userProfile.isProfilePinLocked()) {
            return this.profileStore.getPinToken(userProfile.getProfileGuid());
        }
        return null;
    }

    /**
     * A null user keeps the previous one. The user's toString text is what gets stored, and
     * restoreFromStorage later parses it back into a StoredUser.
     */
    final void persistUser(User user) {
        if (user == null) {
            Log.e("nf_userAgent_manager", "new user data is null");
            return;
        }
        this.user = user;
        String userAccountJSON = user.toString();
        if (Log.isDebugEnabled()) {
            Log.i("nf_service_user_agent", "persistUser ".concat(String.valueOf(userAccountJSON)));
        }
        com.netflix.mediaclient.util.NfxPrefs.putString(this.context, "useragent_user_data", userAccountJSON);
    }

    final UserProfile getCurrentProfile() {
        return this.currentProfile;
    }

    /**
     * Returns null when the list is null, when NullSafeStrings.isEmpty(profileId) holds, or when no
     * entry matches. Null entries are skipped.
     */
    final UserProfile findProfile(String profileId) {
        List<UserProfile> list = this.profileList;
        if (list != null && !NullSafeStrings.isEmpty(profileId)) {
            for (UserProfile userProfile : list) {
                if (userProfile != null && profileId.equals(userProfile.getProfileGuid())) {
                    return userProfile;
                }
            }
            return null;
        }
        return null;
    }

    final void storePinToken(String profileId, String value) {
        this.profileStore.setPinToken(profileId, value);
    }

    /**
     * Replaces and stores the list without changing the current profile, the activation flag or
     * the registry.
     */
    final void setProfilesOnLogin(List<UserProfile> list) {
        if (list == null) {
            Log.e("nf_userAgent_manager", "new userProfiles data is null");
            return;
        }
        this.profileList = list;
        Log.d("nf_userAgent_manager", "UserId for current profile: %s", this.credentialRegistry.getUserId());
        Log.i("nf_userAgent_manager", "New login there is no need to transfer anything.");
        UserAgentHelper.storeProfiles(this.context, this.profileList);
    }

    /**
     * Makes current the entry whose GUID equals the registry's user ID. Any gamer profile ID,
     * logging ID or access token missing from the new entry is copied from the previous current
     * profile. For example, a new entry with a null logging ID and a previous logging ID of "L"
     * keeps "L". When nothing matches, it shows the login UI if there is no user, and otherwise
     * falls back to the user's GUID and shows the profile gate.
     */
    public final void setProfilesOnColdStart(List<UserProfile> list, boolean coldStart) {
        if (list == null) {
            Log.e("nf_userAgent_manager", "new userProfiles data is null");
            return;
        }
        this.profileList = list;
        Log.d("nf_userAgent_manager", "UserId for current profile: %s", this.credentialRegistry.getUserId());
        Iterator<UserProfile> it = list.iterator();
        boolean notFound = true;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UserProfile next = it.next();
            if (next.getProfileGuid() != null && next.getProfileGuid().equals(this.credentialRegistry.getUserId())) {
                Log.d("nf_userAgent_manager", "Current profile found: %s", next);
                notFound = false;
                String previousGamerProfileId = null;
                String previousLoggingId = null;
                String previousAccessToken = null;
                // With no previous current profile, these stay null, so the missing fields remain
                // null.
                if (this.currentProfile != null) {
                    previousGamerProfileId = this.currentProfile.getGamerProfileId();
                    previousLoggingId = this.currentProfile.getLoggingId();
                    previousAccessToken = this.currentProfile.getGamerAccessToken();
                }
                if (next.getLoggingId() != null) {
                    Log.d("nf_userAgent_manager", "New current profile logging ID: %s", next.getLoggingId());
                } else {
                    Log.d("nf_userAgent_manager", "Saving current profile logging ID: %s", previousLoggingId);
                    next.setLoggingId(previousLoggingId);
                }
                if (next.getGamerProfileId() != null) {
                    Log.d("nf_userAgent_manager", "New current profile game profile ID: %s", next.getGamerProfileId());
                } else {
                    Log.d("nf_userAgent_manager", "Saving current profile game profile ID: %s", previousGamerProfileId);
                    next.setGamerProfileId(previousGamerProfileId);
                }
                if (next.getGamerAccessToken() != null) {
                    Log.d("nf_userAgent_manager", "New current profile game access Token received");
                } else {
                    Log.d("nf_userAgent_manager", "Saving current profile game access Token");
                    next.setGamerAccessToken(previousAccessToken);
                }
                this.currentProfile = next;
                break;
            }
        }
        if (notFound) {
            if (this.user == null) {
                Log.d("nf_userAgent_manager", "User not found.");
                this.platformContext.getUiLauncher().showLoginPasswordUi();
            } else {
                Log.w("nf_userAgent_manager", "Current profile is deleted from account: %s", this.currentProfile);
                Log.d("nf_userAgent_manager", "Switch to primary profile as for login: %s", this.user.getUserGuid());
                // The user's GUID is used as the profile ID. If no list entry has that GUID,
                // activateProfile leaves currentProfile null.
                this.credentialRegistry.setUserId(this.user.getUserGuid());
                Log.d("nf_userAgent_manager", "After:: MSLUserCredentialRegistry getUserId: %s ", this.credentialRegistry.getUserId());
                activateProfile(this.credentialRegistry.getUserId(), ProfileActivationSource.currentProfileDeleted);
                Log.i("nf_userAgent_manager", "Display profile gate, so user can select profile they want");
                this.platformContext.getUiLauncher().showProfileGate(ProfileGateReason.currentProfileDeletedElsewhere);
            }
        }
        // The new list is stored whether or not a current profile was found.
        UserAgentHelper.storeProfiles(this.context, this.profileList);
        // Without a current profile the login UI or the profile gate is already shown above.
        if (coldStart && this.currentProfile != null && (this.currentProfile.isProfilePinLocked() || UserAgentHelper.lacksGamerCredentials(this.currentProfile))) {
            Log.i("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
            this.platformContext.getUiLauncher().showProfileGate(ProfileGateReason.currentProfilePinLocked);
        }
    }

    /**
     * Clears the registry and all in-memory state, but not the stored preferences, which
     * clearStoredValues handles. A SharedLogout writes no new logout blob.
     */
    final void onLogout(UserAgent.LogoutReason logoutReason) {
        Log.d("nf_userAgent_manager", "onLogout:: %s", logoutReason);
        this.credentialRegistry.clearUserId();
        this.currentProfile = null;
        this.profileList = null;
        this.user = null;
        this.profileActivated = false;
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.i("nf_userAgent_manager", "onLogout:: updating shared logout time.");
            NgpStoreApi storeApi = this.agentRepository.getStoreApi();
            NgpStoreApi.LogoutStoreBlob blob = new NgpStoreApi.LogoutStoreBlob();
            // Creation time and shared sign-out time get the same millisecond value.
            blob.creationTimeInMs = blob.sharedSignOutTime = System.currentTimeMillis();
            blob.writer = this.context.getPackageName();
            storeApi.writeLogoutStore(blob);
        } else {
            Log.i("nf_userAgent_manager", "onLogout:: not writing shared logout time");
        }
    }

    /**
     * Returns false when there is no current profile or it has no GUID. Otherwise it asks the MSL
     * agent registered as "msl" whether it holds a user ID token for that GUID.
     */
    final boolean isCurrentProfileKnownToMsl() {
        boolean knownToMsl;
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null) {
            return false;
        }
        if (userProfile.getProfileGuid() == null) {
            knownToMsl = false;
        } else {
            knownToMsl = ((com.netflix.mediaclient.service.msl.MslAgent) this.agentRepository.agentByName("msl")).hasUserIdToken(userProfile.getProfileGuid());
        }
        return knownToMsl;
    }
}
