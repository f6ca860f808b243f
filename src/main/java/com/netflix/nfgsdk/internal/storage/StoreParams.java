/*
 * Bundles the platform client context with the executor meant for store writes. It also finds the
 * content URIs of every other installed app's NGP store provider by resolving ACTION_NGP_STORE
 * through the package manager.
 */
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
public final class StoreParams {
    /** Other apps declare their NGP store ContentProvider with an intent filter for this action. */
    public static final String ACTION_NGP_STORE = "com.netflix.nfgsdk.action.NGP_STORE";

    public final PlatformClientContext context;
    public final ExecutorService executor;

    public StoreParams(PlatformClientContext context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    /** The store URIs of the other installed apps, looked up on every call. */
    public List<Uri> getStoreUris() {
        List<Uri> uris = new ArrayList<>();
        String ownPackage = context.getContext().getPackageName();
        // With flags 0 the package manager returns every provider whose intent filter matches the
        // action, and that can include this app's own provider.
        List<ResolveInfo> providers = context.getContext().getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_NGP_STORE), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            // Skips entries without provider info or an authority, and skips this package's own
            // provider, so only other apps' stores are returned.
            if (provider == null || provider.authority == null || ownPackage.equals(provider.packageName)) {
                continue;
            }
            for (String authority : provider.authority.split(";")) {
                uris.add(new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build());
            }
        }
        // The list is empty when no other app declares the action.
        return uris;
    }
}
