/*
 * createDrm picks this wrapper below API 28. It inherits release() from MediaDrmWrapper, which
 * calls MediaDrm.release() instead of close().
 */
package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import java.util.UUID;

/**
 * Only marked for API 23. All setup happens in the superclass constructor.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MediaDrmPreApi28 extends com.netflix.mediaclient.e.MediaDrmApi23 {
    MediaDrmPreApi28(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
