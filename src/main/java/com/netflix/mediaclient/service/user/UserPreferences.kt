/*
 * Stores and reads the app language under one preference key through NfxPrefs. AppLanguage wraps
 * the stored tag and turns it into a Locale, falling back to the device default when nothing is
 * stored.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.NfxPrefs
import java.util.Locale

/**
 * The user's preferences, kept in the "nfxpref" file.
 */
class UserPreferences(private val context: Context) {

    /** Sets the app language, a tag such as "en-US"; null clears it. */
    fun setAppLanguage(lang: String?) {
        if (lang == null) {
            NfxPrefs.remove(context, APP_LANGUAGE)
        } else {
            NfxPrefs.putString(context, APP_LANGUAGE, lang)
        }
    }

    fun getAppLanguage(): AppLanguage = AppLanguage(NfxPrefs.getString(context, APP_LANGUAGE, null))

    /** The app language; the device language when none is set. */
    class AppLanguage(val languageTag: String?) {
        // Example: a stored "fr-CA" gives Locale fr_CA; a null tag gives Locale.getDefault() at
        // the time of the call.
        fun toLocale(): Locale = languageTag?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    }

    private companion object {
        const val APP_LANGUAGE = "app_language"
    }
}
