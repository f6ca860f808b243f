/*
 * Changes only how the MediaDrm is freed. createDrm picks this class on API 28 and above, and
 * every other operation comes from MediaDrmWrapper unchanged.
 */
package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import java.util.UUID;

/**
 * The MediaDrm wrapper from API 28 on, where MediaDrm is closed instead of released.
 */
@TargetApi(Build.VERSION_CODES.P)
public class MediaDrmApi28 extends com.netflix.mediaclient.e.MediaDrmApi23 {
    MediaDrmApi28(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    @Override
    public void release() {
        this.mediaDrm.close();
    }
}
