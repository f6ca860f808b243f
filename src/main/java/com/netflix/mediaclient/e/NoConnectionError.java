package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * Only marked for API 23. All setup happens in the superclass constructor.
 */
@TargetApi(23)
public class NoConnectionError extends com.netflix.mediaclient.e.JSONException {
    NoConnectionError(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
