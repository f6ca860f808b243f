package com.netflix.nfgsdk.internal.storage;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Store parameters: the context, the executor the writes run on, and the NGP stores of the other
 * installed apps.
 */
public final class NoConnectionError {
    /** Other apps declare their NGP store ContentProvider with an intent filter for this action. */
    public static final String ACTION_NGP_STORE = "com.netflix.nfgsdk.action.NGP_STORE";

    public final PlatformClientContext NoConnectionError;
    public final ExecutorService ParseError;

    public NoConnectionError(PlatformClientContext context, ExecutorService executor) {
        this.NoConnectionError = context;
        this.ParseError = executor;
    }

    /** The store URIs of the other installed apps, looked up on every call. */
    public List<Uri> ParseError() {
        List<Uri> uris = new ArrayList<>();
        String ownPackage = NoConnectionError.JSONException().getPackageName();
        List<ResolveInfo> providers = NoConnectionError.JSONException().getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_NGP_STORE), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.authority == null || ownPackage.equals(provider.packageName)) {
                continue;
            }
            for (String authority : provider.authority.split(";")) {
                uris.add(new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build());
            }
        }
        return uris;
    }
}
