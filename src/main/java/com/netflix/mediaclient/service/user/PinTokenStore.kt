/*
 * Pin tokens live under "pin_token_" plus the profile id, so profile "P1" uses the key
 * "pin_token_P1", and setPinToken with null removes that key. currentTimeMillis is @JvmStatic, so
 * Java code calls it on the class.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * The pin tokens of the profiles, kept in the encrypted preferences, and the clock the SDK
 * measures play time with.
 */
class PinTokenStore(context: Context) {
    private val prefs = com.netflix.mediaclient.util.EncryptedPreferences(context).encryptedPrefs

    /** The stored pin token of the profile, or null. */
    fun getPinToken(profileGuid: String): String? = prefs.getString(PIN_TOKEN + profileGuid, null)

    /** Stores the profile's pin token; null removes it. */
    fun setPinToken(profileId: String, token: String?) {
        val editor = prefs.edit()
        // Only one key changes per call, and the change is committed by apply().
        if (token == null) editor.remove(PIN_TOKEN + profileId) else editor.putString(PIN_TOKEN + profileId, token)
        editor.apply()
    }

    companion object {
        private const val PIN_TOKEN = "pin_token_"

        /** Current time in milliseconds. */
        @JvmStatic
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }
}
