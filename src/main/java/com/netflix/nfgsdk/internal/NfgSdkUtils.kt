/*
 * Static helpers for the game SDK. logDeepLink rebuilds the link that opened the app, adds a
 * source parameter, and puts that link and the parsed link's uuid into the logging context.
 * getSdkState combines the current user profile and the app language into the SDK's state object.
 * The internal constructor means no other module can create an instance.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NullSafeStrings

open class NfgSdkUtils internal constructor()
{
    companion object
    {
        private val TAG = "nf_nfgSdk_deep_link"

        private val SDK_TAG = "nf_nfgSdk"

        /**
         * Parse deep link data.
         */
        @JvmStatic
        fun logDeepLink(intent: Intent?)
        {
            // A null intent logs nothing.
            if(intent != null)
            {
                // The util DeepLinkSharedContext parses the intent and may return null; its source
                // and uuid are read below. It is a different class from the logging model of the
                // same name imported above.
                val info = com.netflix.mediaclient.util.DeepLinkSharedContext.fromIntent(intent)
                // This is null when the intent carries no URI.
                val data = intent.data

                // Starts from the URI text, or empty when the intent has no data.
                val builder  = data?.let {
                    StringBuilder(data.toString())
                } ?: StringBuilder()

                // A source from the parsed info takes precedence. Otherwise only the first
                // "source" query value of the URI is appended, and any others are ignored.
                if(info != null && NullSafeStrings.isNotEmpty(info.source))
                {
                    appendSource(builder, data, info.source)
                }
                else
                {
                    // getSources returns null for a null URI or an unreadable one, which skips
                    // this step.
                    getSources(data)?. let() {
                        if(it.isNotEmpty())
                        {
                            appendSource(builder, data, it.first())
                        }
                    }
                }

                val deepLink = builder.toString()
                // The string is empty only when there is no URI and no source was appended.
                if(NullSafeStrings.isNotEmpty(deepLink))
                {
                    Log.d(TAG, "deeplink logging %s", deepLink)

                    // log deeplink URI.
                    Logger.INSTANCE.addContext(DeepLinkInput(false, deepLink, 1.0))
                }

                // Attached whenever info parsed, even if no link string was logged.
                info?.let()
                {
                    // Add deeplink details to the session
                    Logger.INSTANCE.addContext(DeepLinkSharedContext(it.uuid))
                }
            }
        }

        /**
         * appendSource()
         * helper that adds source param to deeplink URI string
         */
        private fun appendSource(builder: StringBuilder, uri: Uri?, source: String?)
        {
            // A null or empty source leaves the builder unchanged, including no separator.
            if(NullSafeStrings.isNotEmpty(source))
            {
                // With no URI no separator is added, so the result is just "source=" plus the
                // value.
                uri?.let {
                    if (NullSafeStrings.isEmpty(it.query))
                    {
                        builder.append("?")
                    }
                    else
                    {
                        builder.append("&")
                    }
                }

                builder.append("source=")
                builder.append(source)
            }
        }

        /**
         * getSources()
         * helper that retrieves source param from deeplink uri
         */
        private fun getSources(uri: Uri?): List<String>? {
            // Android's getQueryParameters throws UnsupportedOperationException for
            // non-hierarchical URIs such as "mailto:x". That case yields null, and no source is
            // appended.
            try {
                uri?.let{
                    // The list may be empty when the URI has no source parameter, and logDeepLink
                    // checks for that.
                    return it.getQueryParameters("source")
                }
            }
            catch(t: Throwable)
            {
                Log.v(TAG, t, "error retrieving source from deeplink uri")
                return null
            }
            // Reached only when the URI is null.
            return null
        }

        /**
         * Builds the SDK state from the current user profile.
         */
        @JvmStatic
        fun getSdkState(
            userAgent: UserAgent,
            gameState: NetflixSdkState
        ): NetflixSdkState {
            // No current profile gives a null user profile.
            val userProfile = userAgent.currentProfile?.let {
                if (Log.isDebugEnabled()) {
                    // log the current user profile at debug level
                    Log.d(SDK_TAG, "Current user profile: %s", it)
                }

                // getLocale runs on every call, so the locale follows the current app language.
                val profile = NetflixProfile(
                    it.gamerProfileId,
                    it.loggingId,
                    it.gamerAccessToken,
                    it.ucid,
                    getLocale(userAgent)
                )

                if (Log.isDebugEnabled()) {
                    // log the Netflix user profile at debug level
                    Log.d(SDK_TAG, "Returned Netflix user profile: %s", profile)
                }

                profile
            }

            // The second field always comes from gameState unchanged.
            return NetflixSdkState(userProfile, gameState.currentProfile)
        }

        private fun getLocale(userAgent: UserAgent): Locale
        {
            // A null language string gives a Locale whose three fields are all null.
            val langCountry = userAgent.getCurrentAppLanguage()

            if(Log.isDebugEnabled())
            {
                Log.d(SDK_TAG, "getLocale:: langCountry: %s", langCountry)
            }

            // Expect a string of the form: "Language-Country", such as "en-US"

            var language: String? = null
            var country: String? = null
            var script: String? = null

            langCountry?.let()
            {
                // trailing empty parts are dropped, as String.split does in Java
                val strs = it.split("-").dropLastWhile { part -> part.isEmpty() }
                // For example, "en-US" gives en and US. Four or more parts match no branch, so all
                // three values stay null.
                if(strs.size == 1)
                {
                    language = strs[0]
                }
                else if(strs.size == 2)
                {
                    language = strs[0]
                    country = strs[1]
                }
                else if(strs.size == 3)
                {
                    language = strs[0]
                    country = strs[1]
                    // The third part is taken as the script, so "sr-RS-Latn" gives language sr,
                    // country RS and script Latn.
                    script = strs[2]
                }

                // For Chinese, we can figure out the correct language script form ("Hant", vs "Hans") from the
                // language and country code, and append it to the language.  Format = "zh-Hant"

                language?.let()
                {
                    // The match ignores case, but language keeps its original case, so "ZH-tw"
                    // gives language ZH-Hant and country TW.
                    if( it.equals("zh", ignoreCase = true) ||
                        it.equals("yue", ignoreCase = true))
                    {
                        // Uses the device default locale here, unlike the English case mapping
                        // used elsewhere in this file.
                        country = country?.uppercase(java.util.Locale.getDefault())
                        // For example, zh-TW gives language zh-Hant and zh-CN gives zh-Hans. A
                        // missing country also falls through to Hans.
                        when(country)
                        {
                            // "Hant" for these countries
                            "AU", "BN", "HK", "ID", "MO", "TW", "US", "VN" ->
                            {
                                // A three-part Chinese tag keeps its script part as well, so
                                // "zh-TW-Hant" gives language zh-Hant and script Hant.
                                language += "-Hant"
                                if(Log.isDebugEnabled())
                                {
                                    Log.i(SDK_TAG, "getLocale:: adding: Hant")
                                }
                            }

                            // "Hans" for (all other code)
                            else ->
                            {
                                // "yue" alone has no country and becomes yue-Hans.
                                language += "-Hans"
                                if(Log.isDebugEnabled())
                                {
                                    Log.i(SDK_TAG, "getLocale:: adding: Hans")
                                }
                            }

                        }
                    }
                }

            }

            // This Locale is the SDK type, not java.util.Locale, and any of its fields may be
            // null.
            return Locale(language, country, script)
        }
    }
}
