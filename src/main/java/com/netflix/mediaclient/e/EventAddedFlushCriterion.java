/*
 * Combines three unrelated jobs: a flush criterion that never asks for a flush, a factory that
 * picks a MediaDrm wrapper by API level, and a file reader. readFile strips the file scheme from a
 * URI, and readBytes checks the path and then reads the whole file through copy into memory.
 * shouldFlush needs a store, and only the two-argument constructor sets one.
 */
package com.netflix.mediaclient.e;

import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Event flush criterion backed by a log store. Its check never asks for a flush; it only decides
 * whether to log.
 */
public final class EventAddedFlushCriterion implements com.netflix.mediaclient.service.logging.e.FlushCriterion {
    /**
     * Set only by the two-argument constructor. shouldFlush reads it on every call.
     */
    private com.netflix.mediaclient.service.logging.b.LogStore logStore;

    public EventAddedFlushCriterion() {
    }

    public EventAddedFlushCriterion(com.netflix.mediaclient.service.logging.b.LogStore logStore, com.netflix.games.achievements.uiInfra.api.models.AchievementCategory addedCriterion) {
        this.logStore = logStore;
    }

    @Override // com.netflix.mediaclient.service.logging.e.FlushCriterion
    public final boolean shouldFlush(int logEventCount, long currentTime) {
        // Both branches return false. The log line is written only when the store's
        // getPendingBatch() yields null.
        if (this.logStore.getPendingBatch() != null) {
            return false;
        }
        Log.i("EventAddedFlushCriterion", "Flush check is not triggered by added event, ignore");
        return false;
    }

    /**
     * Both classes extend MediaDrmApi23, so the wrappers differ only in how release() frees the
     * MediaDrm. A null UUID fails in MediaDrmWrapper with IllegalStateException before any
     * MediaDrm exists.
     */
    public static MediaDrmWrapper createDrm(UUID cryptoScheme) throws UnsupportedSchemeException {
        // The helper's result is compared against API 28 (P) to pick the implementation. At 28 or
        // higher MediaDrmApi28 is used, otherwise MediaDrmPreApi28.
        if (com.netflix.mediaclient.util.BuildInfo.apiLevel() >= Build.VERSION_CODES.P) {
            return new MediaDrmApi28(cryptoScheme);
        }
        return new MediaDrmPreApi28(cryptoScheme);
    }

    /**
     * Static synchronized, so concurrent callers build these instances one at a time on the class
     * lock.
     */
    public static synchronized com.netflix.mediaclient.e.e.Drm newDrm(UUID cryptoScheme) throws UnsupportedSchemeException {
        // Nothing is cached, so every call returns a new instance that the caller later frees with
        // release().
        return createDrm(cryptoScheme);
    }

    public static byte[] readFile(String fileUri) throws IOException {
        File file = new File(fileUri.replaceFirst("file://", ""));
        return readBytes(file);
    }

    private static byte[] readBytes(File file) throws IOException {
        // These checks run before opening, so each case fails with its own message instead of a
        // generic open error.
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }
        if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is a directory");
        }
        if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        }
        // Opened only after all three checks pass. The finally block below is what closes it.
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            copy(fileInputStream, byteArrayOutputStream);
            // The whole file is held in memory. An empty file yields a zero-length array.
            return byteArrayOutputStream.toByteArray();
        } finally {
            // A failure on close is swallowed so it cannot hide the returned bytes or the
            // exception from the read.
            try {
                fileInputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies until end of stream in 4096-byte chunks and returns the byte count. The count is a
     * long so it cannot overflow.
     */
    private static long copy(InputStream fileInputStream, OutputStream byteArrayOutputStream) throws IOException {
        long total = 0;
        byte[] buffer = new byte[4096];
        while (true) {
            // read blocks until it has at least one byte and returns -1 only at end of stream, so
            // a short read just loops again.
            int read = fileInputStream.read(buffer);
            if (-1 == read) {
                return total;
            }
            // Only the bytes read in this pass are written. The rest of the buffer may still hold
            // data from an earlier pass.
            byteArrayOutputStream.write(buffer, 0, read);
            total += read;
        }
    }
}
