package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * The MediaDrm wrapper from API 23 on.
 */
@TargetApi(23)
public class MediaDrmApi23 extends MediaDrmWrapper {
    MediaDrmApi23(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
