/*
 * Represents the API 23 level of the wrapper hierarchy and adds nothing of its own; it passes the
 * scheme UUID to MediaDrmWrapper, which creates the MediaDrm.
 */
package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import java.util.UUID;

/**
 * The MediaDrm wrapper from API 23 on.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MediaDrmApi23 extends MediaDrmWrapper {
    MediaDrmApi23(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
