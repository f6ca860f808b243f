/*
 * Records which SDK screen is resumed.
 */
package com.netflix.mediaclient.ui

/**
 * Tracks which SDK screen is in the foreground.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        IdentityActivity
    }

    /** The SDK screen in the foreground, or null. */
    @Volatile
    var current: NetflixActivityName? = null
        private set

    fun onResumed(name: NetflixActivityName) {
        current = name
    }

    fun onPaused(name: NetflixActivityName) {
        // Cleared only if the pausing screen is still current, so a late pause of an older screen
        // does not wipe a newer resume.
        if (current == name) current = null
    }
}
