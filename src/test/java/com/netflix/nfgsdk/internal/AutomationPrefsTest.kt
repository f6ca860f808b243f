/*
 * Tests how automation settings are applied to the "nfxpref" preferences. A JSON blob under
 * test_params is honoured only in debug builds, while separate stack and country keys apply in any
 * build. state() reads back the override keys and the network speed (-1 when unset) as one list in
 * fixed order. The @After hook resets the debug flag so it does not leak into other tests.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AutomationPrefsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
    private val overrides = listOf("api_stack_preference", "debug_override_preference_country", "debug_override_preference_language", "pft_id", "useragent_user_data")

    /**
     * Returns the five string overrides in the order listed, then the speed in kbps, -1 when
     * unset.
     */
    private fun state() = overrides.map { prefs.getString(it, null) } + prefs.getInt("network_speed_override_kbps", -1)

    @After
    fun releaseBuild() {
        com.netflix.mediaclient.util.BuildInfo.isDebug = false
    }

    @Test
    fun testParamsOverrideStackSpeedCountryAndLanguageInDebugBuilds() {
        // The blob's network speed "2" is expected to be stored as 512 kbps.
        prefs.edit().putString("test_params", """{"stack":"staging","country":"us","language":"fr","network_speed":"2"}""")
            .putString("pft_id", "old").putString("useragent_user_data", "{}").commit()
        com.netflix.mediaclient.util.BuildInfo.isDebug = true
        AutomationUtils.applyAutomationSettings(app)
        // A stack switch drops the signed-in user; the blob's absent keys are removed.
        assertEquals(listOf("STAGING", "US", "FR", null, null, 512), state())
    }

    @Test
    fun releaseBuildsIgnoreTheBlobAndOnlyANewKnownStackIsStored() {
        // In a release build the blob is ignored. The unknown stack "bogus" is not stored, and the
        // country is stored upper-cased. With no stack switch, the user agent data is kept.
        prefs.edit().putString("test_params", """{"stack":"int"}""").putString("stack", "bogus").putString("country", "de")
            .putString("useragent_user_data", "{}").commit()
        AutomationUtils.applyAutomationSettings(app)
        assertEquals(listOf(null, "DE", null, null, "{}", -1), state())
        // A stack of "prod" is not stored as a new stack either, so the state is unchanged.
        prefs.edit().putString("stack", "prod").commit()
        AutomationUtils.applyAutomationSettings(app)
        assertEquals(listOf(null, "DE", null, null, "{}", -1), state())
        // dumpPreferences logs each preference as "key: value" under the nf_AutomationUtils tag.
        AutomationUtils.dumpPreferences(app)
        assertTrue(ShadowLog.getLogsForTag("nf_AutomationUtils").any { it.msg == "country: de" })
    }
}
