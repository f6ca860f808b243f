/*
 * Removes the stored user, profiles, current profile id and MSL user id token keys in one batch
 * commit, then runs the optional callback.
 */
package com.netflix.mediaclient.util.d;

import android.content.Context;

import com.netflix.mediaclient.util.PrefsRemovalBatch;

/**
 * Drops the signed-in state stored for the current API stack before the stack changes.
 */
public final class SignedInStateCleaner {
    private SignedInStateCleaner() {
    }

    public static void clear(Context context, Runnable onDone) {
        PrefsRemovalBatch store = new PrefsRemovalBatch(context);
        store.remove("useragent_userprofiles_data");
        store.remove("useragent_user_data");
        store.remove("useragent_current_profile_id");
        store.remove("msl_user_id_tokens");
        store.commit();
        // onDone runs after the commit returns, whatever its result.
        if (onDone != null) {
            onDone.run();
        }
    }
}
