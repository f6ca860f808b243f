/*
 * Carries the non-null Status of an agent's initialization, and keeps one static
 * PlatformClientContext that setPlatformClientContext stores and getPlatformClientContext returns
 * to any caller. isFinishedOrMissing decides whether a Context still has a live Activity behind
 * it.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.BuildConfig;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class InitializationAgentResult {
    Status status;

    private static PlatformClientContext platformClientContext;

    /**
     * status must be non-null here; the no-argument constructor leaves it null.
     */
    InitializationAgentResult(Status status, Agent agent) {
        if (status == null) {
            throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
        } else {
            this.status = status;
            if (agent != null) {
                agent.getName();
            }
        }
    }

    static void setPlatformClientContext(PlatformClientContext context) {
        Log.d("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", context);
        platformClientContext = context;
    }

    public static PlatformClientContext getPlatformClientContext() {
        Log.d("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }

    public static boolean isFinishedOrMissing(Context context) {
        if (context == null) {
            return true;
        }

        Activity activity = null;
        if (!(context instanceof Activity)) {
            Context current = context;

            // Unwraps ContextWrapper layers until an Activity appears. It stops at a context that
            // is not a wrapper, or at a wrapper whose base is itself, which would otherwise loop
            // forever.
            while (true) {
                if (Activity.class.isInstance(current)) {
                    activity = Activity.class.cast(current);
                    break;
                }

                if (!(current instanceof ContextWrapper)) {
                    break;
                }

                Context base = ((ContextWrapper) current).getBaseContext();
                if (base == current) {
                    break;
                }

                current = base;
            }

        } else {
            activity = (Activity) context;
        }

        // In debug builds a context with no Activity throws; in other builds it counts as
        // finished.
        if (activity == null) {
            String errorMessage = "No activity found in this context : " + context;
            if (BuildConfig.DEBUG) {
                throw new IllegalArgumentException(errorMessage);
            }
            return true;
        } else {
            // An Activity counts as gone once it is finishing or already destroyed.
            return activity.isFinishing() || activity.isDestroyed();
        }
    }

    public InitializationAgentResult() {}
}
