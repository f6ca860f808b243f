package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * The MediaDrm wrapper from API 23 on.
 */
@TargetApi(23)
public class JSONException extends ParseError {
    JSONException(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
