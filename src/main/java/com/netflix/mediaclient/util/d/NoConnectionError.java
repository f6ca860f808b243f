package com.netflix.mediaclient.util.d;

import android.content.Context;

import com.netflix.mediaclient.util.canSendEvent;

/**
 * Drops the signed-in state stored for the current API stack before the stack changes.
 */
public final class NoConnectionError {
    private NoConnectionError() {
    }

    public static void NoConnectionError(Context context, Runnable onDone) {
        canSendEvent store = new canSendEvent(context);
        store.AuthFailureError("useragent_userprofiles_data");
        store.AuthFailureError("useragent_user_data");
        store.AuthFailureError("useragent_current_profile_id");
        store.AuthFailureError("msl_user_id_tokens");
        store.AuthFailureError();
        if (onDone != null) {
            onDone.run();
        }
    }
}
