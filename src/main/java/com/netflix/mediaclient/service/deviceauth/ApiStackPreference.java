/*
 * Each getApiStack call reads the preference again and maps its exact name through
 * ApiStack.fromName. A missing or unrecognized value, such as "Prod", falls back to PROD.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.util.NfxPrefs;

/**
 * Reads the API stack stored under "api_stack_preference"; PROD when none is stored.
 */
public final class ApiStackPreference {
    private final Context context;

    private ApiStackPreference(Context context) {
        this.context = context;
    }

    public static ApiStackPreference of(Context context) {
        return new ApiStackPreference(context);
    }

    public ApiStack getApiStack() {
        ApiStack stack = ApiStack.fromName(NfxPrefs.getString(context, "api_stack_preference", null));
        return stack == null ? ApiStack.PROD : stack;
    }
}
