/*
 * Implements PlatformClientContext for a game app. Instances come only from create. Each instance
 * holds its own Gson and a UI launcher that only logs. The backend URL is read afresh on every
 * call.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * The platform context of a game app. The backend URL is the one setting the SDK reads: the
 * system property [BACKEND_URL_PROPERTY].
 */
class GameAppContext private constructor(private val context: Context) : PlatformClientContext {
    private val gson = Gson()

    /** Stand-in for the host's profile gate and sign-in screens: the requests are logged. */
    private val uiLauncher = object : PlatformClientContext.UiLauncher {
        override fun showProfileGate(reason: ProfileGateReason) {
            Log.i(TAG, "Profile gate requested: $reason")
        }

        override fun showLoginPasswordUi() {
            Log.i(TAG, "Sign-in requested")
        }
    }

    override fun getContext(): Context = context

    override fun getUiLauncher(): PlatformClientContext.UiLauncher = uiLauncher

    override fun getGson(): Gson = gson

    /**
     * The property is read on each call, so a value set after creation is seen. The result is null
     * when the property is unset.
     */
    override fun getBackendUrl(): String? = System.getProperty(BACKEND_URL_PROPERTY)

    companion object {
        const val BACKEND_URL_PROPERTY = "nfgsdk.backend.url"
        private const val TAG = "nf_GameAppContext"

        @JvmStatic
        fun create(context: Context): GameAppContext = GameAppContext(context.applicationContext ?: context)
    }
}
