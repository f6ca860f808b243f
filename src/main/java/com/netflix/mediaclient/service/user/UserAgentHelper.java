/*
 * Static helpers for the user package: posting callback results to a handler, checking a profile's
 * gamer credentials, and reading or writing the stored profile list.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileData;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.NfxPrefs;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class UserAgentHelper {
    private static final String TAG = "nf_userAgent_helper";

    private UserAgentHelper() {
    }

    /** Posts the result to the callback on the handler. */
    static void postResult(Handler handler, Status status, String message, UserProfile currentProfile, UserAgentCallback callback) {
        // A null callback posts nothing. Otherwise onResult always runs later on the handler's
        // thread, even when the caller is already on it.
        if (callback != null) {
            handler.post(() -> callback.onResult(status, message, currentProfile));
        }
    }

    /** True when the profile lacks a gamer credential, so it has to be selected again. */
    static boolean lacksGamerCredentials(UserProfile profile) {
        // A single null among gamer profile id, logging id and gamer access token is enough to
        // return true.
        return profile.getGamerProfileId() == null || profile.getLoggingId() == null || profile.getGamerAccessToken() == null;
    }

    /** Reads a JSON array of profiles; null when it cannot be parsed. */
    static List<UserProfile> readProfiles(String json) {
        // All or nothing: one bad element makes the whole result null, while "[]" gives an empty
        // list.
        try {
            JSONArray array = new JSONArray(json);
            List<UserProfile> profiles = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                profiles.add(new UserProfileData(array.getJSONObject(i)));
            }
            return profiles;
        } catch (JSONException e) {
            Log.i(TAG, "Failed to read profiles", e);
            return null;
        }
    }

    /** Stores the profiles as a JSON array. */
    static void storeProfiles(Context context, List<UserProfile> profiles) {
        // Appends each profile's string form; the length check puts commas only after the first,
        // so two profiles give "[p1,p2]" and none gives "[]".
        StringBuilder json = new StringBuilder("[");
        for (UserProfile profile : profiles) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(profile);
        }
        NfxPrefs.putString(context, "useragent_userprofiles_data", json.append(']').toString());
    }
}
