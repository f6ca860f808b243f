package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * Only marked for API 23. All setup happens in the superclass constructor.
 */
@TargetApi(23)
public class MediaDrmPreApi28 extends com.netflix.mediaclient.e.MediaDrmApi23 {
    MediaDrmPreApi28(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
