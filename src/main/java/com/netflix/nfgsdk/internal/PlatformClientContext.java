/*
 * The SDK gets four things from its host through this interface: the Android context, a UI
 * launcher, a shared Gson and the backend URL. GameAppContext is the implementation shown here.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.ProfileGateReason;

/**
 * What the platform needs from the app it runs in.
 */
public interface PlatformClientContext {
    Context getContext();

    /** Opens the host's sign-in screens. */
    UiLauncher getUiLauncher();

    Gson getGson();

    /** The backend's GraphQL endpoint, or null when it is not configured. */
    String getBackendUrl();

    interface UiLauncher {
        void showProfileGate(ProfileGateReason reason);

        void showLoginPasswordUi();
    }
}
