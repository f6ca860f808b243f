/*
 * Builds the SDK state from a signed-in user agent and checks the current profile it carries,
 * including that profile's locale. It also checks that the profile of a state passed back in
 * becomes previousProfile. The second test sets the app language through user preferences and
 * reads back the current profile's locale for each tag. Both tests run inside a SignedIn fixture
 * that use closes at the end.
 */
package com.netflix.nfgsdk.internal

import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.service.user.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkStateTest {
    @Test
    fun stateCarriesTheCurrentProfileItsLocaleAndThePreviousProfile() = SignedIn().use {
        val before = NetflixSdkState(null, null)
        // The state passed in is empty, so the new state has no previous profile.
        val state = NfgSdkUtils.getSdkState(it.userAgent, before)
        val ada = it.userAgent.currentProfile!!
        assertEquals(NetflixSdkState(NetflixProfile("GMR-ADA", ada.loggingId, ada.gamerAccessToken, "UC-ADA", Locale("en", "US", null)), null), state)
        // Feeding the first state back in makes its current profile the previous profile of the
        // next state.
        assertEquals(state.currentProfile, NfgSdkUtils.getSdkState(it.userAgent, state).previousProfile)
    }

    @Test
    fun chineseAndCantoneseTakeTheirScriptFromTheCountry() = SignedIn().use {
        val languages = com.netflix.games.SdkFactory.userPreferences(RuntimeEnvironment.getApplication())
        fun localeOf(tag: String): Locale {
            // Each call changes the shared app language before building a fresh state, so the
            // cases run in list order.
            languages.setAppLanguage(tag)
            return NfgSdkUtils.getSdkState(it.userAgent, NetflixSdkState(null, null)).currentProfile!!.locale
        }
        // Worked cases: zh-TW gives zh-Hant for TW, and zh-cn gives zh-Hans for CN despite the
        // lowercase region. Bare zh gives zh-Hans with no country, sr-RS-Latn keeps Latn as the
        // third field, and a four-part tag like a-b-c-d gives an all-null locale.
        assertEquals(listOf(Locale("zh-Hant", "TW", null), Locale("zh-Hans", "CN", null), Locale("yue-Hant", "HK", null),
            Locale("zh-Hans", null, null), Locale("sr", "RS", "Latn"), Locale(null, null, null)),
            listOf("zh-TW", "zh-cn", "yue-hk", "zh", "sr-RS-Latn", "a-b-c-d").map(::localeOf))
    }
}
