/*
 * Holds one process-wide DeviceCipher. getCipher returns null until init runs, and each later init
 * replaces the previous cipher.
 */
package com.netflix.mediaclient.c;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.b.EsnProvider;

public enum CipherHolder {
    INSTANCE;

    private DeviceCipher cipher;

    public final void init(Context context, EsnProvider esnProvider) {
        this.cipher = new DeviceCipher(context, esnProvider);
    }

    public final Cipher getCipher() {
        return this.cipher;
    }
}
