/*
 * Parses a local notification's JSON into a duration and a payload object, swallowing parse
 * errors. The payload is accepted either as a nested object or as a JSON string. The companion
 * holds the locale helpers: withAppLocale derives a context in the stored app language, and
 * setLocaleIfMissing fills in a locale only when the configuration lacks one.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserPreferences
import java.util.Locale
import org.json.JSONObject

/**
 * Holds a local notification's duration and payload. Null input leaves duration at 0 and payload
 * null.
 */
class LocalNotificationInfo(jsonData: String?) {
    private val tag = "nf_push_localNotificationInfo"
    private val durationKey = "duration"
    private val payloadKey = "payload"
    
    /**
     * Also stays 0 when the JSON has no duration key.
     */
    private var duration: Long = 0L
    
    private var payload: JSONObject? = null
    
    init {
        jsonData?.let { parse(it) }
    }
    
    private fun parse(data: String) {
        try {
            val json = JSONObject(data)
            if (json.has(durationKey)) {
                // optLong returns 0 for a value that cannot be read as a number, such as "abc",
                // rather than throwing.
                duration = json.optLong(durationKey)
            }
            
            if (json.has(payloadKey)) {
                val payloadJson = json.optJSONObject(payloadKey)
                // optJSONObject gives null when the value is not an object, so a string value is
                // parsed as JSON. A string that is not valid JSON throws and is caught below.
                if (payloadJson == null) {
                    // The payload may also arrive as a JSON-encoded string
                    val payloadStr = json.getString(payloadKey)
                    // Example: {"payload":"{\"a\":1}"} yields the payload {"a":1}.
                    payload = JSONObject(payloadStr)
                } else {
                    payload = payloadJson
                }
            }
        } catch (e: Exception) {
            // Parse failures are only logged. Fields set before the failure keep their values,
            // e.g. a valid duration beside an unparseable payload.
            Log.w(tag, "can't parse local push payload")
        }
    }
    
    fun getDuration(): Long = duration
    
    fun getPayload(): JSONObject? = payload
    
    companion object {
        @JvmStatic
        fun withAppLocale(context: Context): Context {
            // The stored app language comes from the preferences object that SdkFactory provides
            // for this context.
            val userPrefsRepository: UserPreferences = com.netflix.games.SdkFactory.userPreferences(context)
            // The locale is set on a copy, so the context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            val newLocale = userPrefsRepository.getAppLanguage().toLocale()
            
            configuration.setLocale(newLocale)
            // Only resources read through the returned context use the new locale.
            return context.createConfigurationContext(configuration)
        }
        
        // Applies the given locale only when the configuration has none set
        @JvmStatic
        fun setLocaleIfMissing(configuration: Configuration, locale: Locale?): Configuration {
            // API 24+ keeps a locale list, and older releases a single locale field.
            val hasLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                !configuration.locales.isEmpty
            } else {
                configuration.locale != null
            }
            
            // Example: a configuration that already holds fr-FR is returned untouched, even when a
            // different locale is passed.
            if (!hasLocale) {
                // A null locale leaves the configuration as it was.
                locale?.let { configuration.locale = it }
            }
            
            // The same object is returned, changed in place, so the return value is only a
            // convenience.
            return configuration
        }
    }
}
