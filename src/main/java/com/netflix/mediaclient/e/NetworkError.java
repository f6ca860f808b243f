package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * The MediaDrm wrapper from API 28 on, where MediaDrm is closed instead of released.
 */
@TargetApi(28)
public class NetworkError extends com.netflix.mediaclient.e.JSONException {
    NetworkError(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    @Override
    public void AuthFailureError() {
        this.NoConnectionError.close();
    }
}
