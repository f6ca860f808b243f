/*
 * Base for Cipher implementations that need a Context and an EsnProvider. The constructor rejects
 * either being null with IllegalArgumentException, stores both, then calls the subclass setup
 * hook.
 */
package com.netflix.mediaclient.c;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.b.EsnProvider;

abstract class EsnHandlerBase implements Cipher {
    protected Context context;
    protected EsnProvider esnProvider;

    EsnHandlerBase(Context context, EsnProvider esnProvider) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        } else if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        } else {
            this.esnProvider = esnProvider;
            this.context = context;
            // setup runs from the base constructor, before the subclass's field initializers and
            // constructor body execute, so it cannot rely on subclass state.
            setup();
        }
    }

    protected abstract String getKey(Context context);

    protected abstract void init();

    protected abstract void setup();
}
