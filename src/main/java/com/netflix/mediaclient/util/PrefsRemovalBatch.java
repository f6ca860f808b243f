/*
 * Collects key removals on one editor of the private nfxpref file and applies them together on
 * commit; removeNow bypasses the batch.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Batches removals from the "nfxpref" file and writes them in one commit.
 */
public final class PrefsRemovalBatch {
    private final Context context;
    private final SharedPreferences.Editor editor;

    public PrefsRemovalBatch(Context context) {
        this.context = context;
        // Nothing is written until commit, which writes synchronously and returns whether it
        // succeeded.
        this.editor = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).edit();
    }

    /** Removes the key with the batch. */
    public void remove(String key) {
        editor.remove(key);
    }

    /** Removes the key at once, outside the batch. */
    public void removeNow(String key) {
        AchievementNotificationLogger.removePref(context, key);
    }

    /** Writes the batch. */
    public boolean commit() {
        return editor.commit();
    }
}
