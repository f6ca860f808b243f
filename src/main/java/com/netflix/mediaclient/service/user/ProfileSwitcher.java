package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.addContext;

/**
 * Runs a profile switch for a profile ID and pin token. Every path, including each early exit,
 * ends in finishSelectProfile, so the callback and the listeners always hear back.
 */
public final class ProfileSwitcher extends ParseError implements sendPriority {
    private final com.netflix.mediaclient.service.logging.ParseError parseErrorLogger;

    public ProfileSwitcher(Handler handler, UserAgentImpl userAgentImpl, com.netflix.mediaclient.service.msl.AuthFailureError authFailureError, com.netflix.mediaclient.service.logging.ParseError parseError) {
        super(handler, userAgentImpl, authFailureError);
        this.parseErrorLogger = parseError;
    }

    /**
     * On success the gamer IDs, logging ID, access token and ucid are copied onto the cached
     * profile before onProfileDataFetched, so the profile it activates already carries them. The
     * message is dropped on success.
     */
    private void handleSwitchResult(UserProfile userProfile, String profileId, String pinToken, UserAgentCallback userAgentCallback, Status status, com.netflix.mediaclient.service.user.b.valueOf.ParseError switchResult, String message) {
        if (status.isSuccess() && switchResult != null) {
            Log.debug("nf_userAgent_FlowProfile", "Profile switched: %s", switchResult.toString());
            userProfile.setGamerProfileId(switchResult.NetworkError());
            userProfile.setLoggingId(switchResult.ParseError());
            userProfile.setGamerAccessToken(switchResult.JSONException());
            userProfile.setUcid(switchResult.AuthFailureError());
            NoConnectionError.storeProfileValue(profileId, pinToken);
            NoConnectionError.onProfileDataFetched(profileId, userProfile);
            message = null;
        } else {
            // An authentication error always requests an MSL logout. Any other failure logs out
            // only when MSL does not know the current profile, and then the reported status
            // becomes removeIfExclusiveContext.
            Status logoutStatus = com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_SIGNED_IN;
            if (status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                Log.info("nf_userAgent_FlowProfile", "profile switch failed with %s", status);
                AuthFailureError.requestMslLogout();
            } else if (NoConnectionError.isCurrentProfileKnownToMsl()) {
                Log.info("nf_userAgent_FlowProfile", "We have UserID token, continue and report an error");
            } else {
                Log.error("nf_userAgent_FlowProfile", "We do NOT have UserID token, log user out, we are in wrong state");
                AuthFailureError.requestMslLogout();
                status = logoutStatus;
            }
        }
        finishSelectProfile(status, userAgentCallback, message);
    }

    private void finishSelectProfile(Status status, UserAgentCallback userAgentCallback, String message) {
        Log.info("nf_userAgent_FlowProfile", "selectProfileEnded %s", status);
        ExtLogger.ParseError(this.NetworkError, status, message, NoConnectionError.getCurrentProfile(), userAgentCallback);
        UserStatusNotifier.notifyProfileChange(this.NetworkError, AuthFailureError.send(), status);
    }

    @Override
    public final void NetworkError(String profileId, String pinToken, UserAgentCallback userAgentCallback) {
        UserProfile profile = NoConnectionError.findProfile(profileId);
        if (profile == null) {
            Log.info("nf_userAgent_FlowProfile", "Unknown profile ID: %s ", profileId);
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        if (profileId == null) {
            Log.error("nf_userAgent_FlowProfile", "ProfileId can not ba null!");
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        String credentialUserId = NoConnectionError.getCredentialRegistry().AuthFailureError();
        if (addContext.ParseError(credentialUserId)) {
            Log.info("nf_userAgent_FlowProfile", "Unknown credentialUserId: %s", credentialUserId);
            finishSelectProfile(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_FOUND, userAgentCallback, null);
            return;
        }
        this.parseErrorLogger.Request();
        // The lambda captures this profile instance, so the result is written to it even if the
        // profile list is replaced while the request runs.
        com.netflix.mediaclient.service.user.b.valueOf.NetworkError switchCallback = (status, switchResult, message) -> handleSwitchResult(profile, profileId, pinToken, userAgentCallback, status, switchResult, message);
        JSONException_3.JSONException(credentialUserId, profileId);
        new com.netflix.mediaclient.service.user.b.valueOf(profileId, pinToken, JSONException_3.ParseError(), switchCallback).ParseError();
    }
}
