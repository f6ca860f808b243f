/*
 * Ties each SDK screen to two lifecycle-bound hooks. A default-network callback is registered in
 * onStart and removed in onStop, and the screen is reported to NetflixActivityStateManager in
 * onResume and onPause. Subclasses supply the screen name and may override onNetworkChange.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

/**
 * Base of the SDK's screens: reports the screen to NetflixActivityStateManager and calls
 * onNetworkChange on the UI thread while the screen is started.
 */
abstract class SdkBaseActivity : Activity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /**
     * fragmentManager is the deprecated platform manager; this property only gives it another
     * name.
     */
    @Suppress("DEPRECATION")
    val supportFragmentManager: FragmentManager
        get() = fragmentManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Called when the network becomes available or is lost. */
    open fun onNetworkChange() {
        Log.d(TAG, "Network changed on %s", netflixActivityName)
    }

    override fun onStart() {
        super.onStart()
        val callback = object : ConnectivityManager.NetworkCallback() {
            // ConnectivityManager calls back on its own thread, so the hook is moved to the UI
            // thread.
            override fun onAvailable(network: Network) = runOnUiThread { onNetworkChange() }

            override fun onLost(network: Network) = runOnUiThread { onNetworkChange() }
        }
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let {
            it.registerDefaultNetworkCallback(callback)
            // Kept only after registration succeeds, so onStop unregisters only what was
            // registered.
            networkCallback = callback
        }
    }

    override fun onResume() {
        super.onResume()
        NetflixActivityStateManager.onResumed(netflixActivityName)
    }

    override fun onPause() {
        NetflixActivityStateManager.onPaused(netflixActivityName)
        super.onPause()
    }

    override fun onStop() {
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        // Cleared so that a second onStop does not unregister the same callback again.
        networkCallback = null
        super.onStop()
    }

    private companion object {
        const val TAG = "nf_SdkBaseActivity"
    }
}
