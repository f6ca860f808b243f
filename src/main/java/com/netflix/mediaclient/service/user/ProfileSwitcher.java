/*
 * Switches the current profile by sending a profile switch request through the MSL agent and then
 * applying the answer. selectProfile checks that the target profile and the registered credential
 * user ID exist, logs the switch start, prepares MSL user auth and sends the request. The
 * request's callback runs handleSwitchResult, which on success copies the returned gamer
 * credentials into the profile, stores the pin token and hands the profile to the profile manager.
 * On some failures it requests an MSL logout instead. Every path ends in finishSelectProfile,
 * which posts the result to the caller and tells the status listeners about the profile change.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.NullSafeStrings;

public final class ProfileSwitcher extends ProfileFlow implements ProfileSelector {
    /**
     * Notified only after every check in selectProfile has passed, so a selection rejected as
     * USER_NOT_FOUND never counts as a started switch.
     */
    private final com.netflix.mediaclient.service.logging.ProfileSwitchLogger switchStartLogger;

    public ProfileSwitcher(Handler handler, UserAgentImpl userAgentImpl, com.netflix.mediaclient.service.msl.MslAgent mslAgent, com.netflix.mediaclient.service.logging.ProfileSwitchLogger switchStartLogger) {
        super(handler, userAgentImpl, mslAgent);
        this.switchStartLogger = switchStartLogger;
    }

    /**
     * Success needs both a success status and a non-null switchResult. A success status with a
     * null result takes the failure branch, where it is judged by the status code and the MSL
     * check.
     */
    private void handleSwitchResult(UserProfile userProfile, String profileId, String pinToken, UserAgentCallback userAgentCallback, Status status, com.netflix.mediaclient.service.user.b.SwitchProfileRequest.ProfileSwitchResult switchResult, String message) {
        if (status.isSuccess() && switchResult != null) {
            Log.d("nf_userAgent_FlowProfile", "Profile switched: %s", switchResult.toString());
            userProfile.setGamerProfileId(switchResult.gamerProfileId());
            userProfile.setLoggingId(switchResult.loggingId());
            userProfile.setGamerAccessToken(switchResult.gamerAccessToken());
            userProfile.setUcid(switchResult.ucid());
            // The pin token is stored under profileId, where getPinLockToken later looks it up by
            // the profile's GUID.
            profileManager.storePinToken(profileId, pinToken);
            // This sets the credential registry user ID, saves the profile into the stored list,
            // makes it current and activates it as switchProfile. As a result, finishSelectProfile
            // then reports this profile as the current one.
            profileManager.onProfileDataFetched(profileId, userProfile);
            // A successful switch is reported without the message that came with the result.
            message = null;
        } else {
            // An authentication error always requests an MSL logout. Any other failure logs out
            // only when MSL does not know the current profile, and then the reported status
            // becomes USER_NOT_SIGNED_IN.
            Status logoutStatus = com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_SIGNED_IN;
            if (status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                Log.i("nf_userAgent_FlowProfile", "profile switch failed with %s", status);
                userAgent.requestMslLogout();
            } else if (profileManager.isCurrentProfileKnownToMsl()) {
                Log.i("nf_userAgent_FlowProfile", "We have UserID token, continue and report an error");
            } else {
                Log.e("nf_userAgent_FlowProfile", "We do NOT have UserID token, log user out, we are in wrong state");
                userAgent.requestMslLogout();
                status = logoutStatus;
            }
        }
        // Success and every failure branch both end here, so the caller's callback is posted once
        // for each completed request.
        finishSelectProfile(status, userAgentCallback, message);
    }

    private void finishSelectProfile(Status status, UserAgentCallback userAgentCallback, String message) {
        Log.i("nf_userAgent_FlowProfile", "selectProfileEnded %s", status);
        // The profile passed on is whatever is current when the result is reported. After a
        // failure that leaves the profile unchanged, this is the profile that was current before
        // the switch.
        UserAgentHelper.postResult(this.handler, status, message, profileManager.getCurrentProfile(), userAgentCallback);
        UserStatusNotifier.notifyProfileChange(this.handler, userAgent.getStatusListeners(), status);
    }

    @Override
    public final void selectProfile(String profileId, String pinToken, UserAgentCallback userAgentCallback) {
        // findProfile returns null for a null or empty ID, so a null profileId already ends here
        // with USER_NOT_FOUND.
        UserProfile profile = profileManager.findProfile(profileId);
        if (profile == null) {
            Log.i("nf_userAgent_FlowProfile", "Unknown profile ID: %s ", profileId);
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        if (profileId == null) {
            Log.e("nf_userAgent_FlowProfile", "ProfileId can not ba null!");
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        // This is the MSL user ID currently registered, the side the auth switch moves away from.
        String credentialUserId = profileManager.getCredentialRegistry().getUserId();
        if (NullSafeStrings.isEmpty(credentialUserId)) {
            Log.i("nf_userAgent_FlowProfile", "Unknown credentialUserId: %s", credentialUserId);
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        this.switchStartLogger.onProfileSwitchStarted();
        // The callback captures the profile found above, so the credentials from the answer are
        // written into that same list entry.
        com.netflix.mediaclient.service.user.b.SwitchProfileRequest.Callback switchCallback = (status, switchResult, message) -> handleSwitchResult(profile, profileId, pinToken, userAgentCallback, status, switchResult, message);
        // Called before the request is built, so the auth context passed to the request is read
        // after the switch from credentialUserId to profileId has been prepared.
        mslAgent.prepareUserAuthSwitch(credentialUserId, profileId);
        new com.netflix.mediaclient.service.user.b.SwitchProfileRequest(profileId, pinToken, mslAgent.getUserAuthContext(), switchCallback).send();
    }
}
