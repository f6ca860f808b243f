/*
 * Exercises a set of small Android helpers in one Robolectric class: status bundles, web URL
 * building, shared deep links, drawable scaling, local notification parsing, preference helpers, a
 * callback registry, achievement availability, and enum and event models. Tests share only the
 * application context. Preference writes in one test land in the app's shared preferences, so
 * stack and language values set here persist for the rest of that test. Each test builds its own
 * inputs and asserts on observable results rather than internals, except the registry test, which
 * reads a private map by reflection.
 */
package com.netflix.mediaclient.util

import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.LocaleList
import android.view.View
import android.webkit.WebView
import com.netflix.games.achievements.uiInfra.api.models.AchievementsAvailability
import com.netflix.games.achievements.uiInfra.api.models.Owner
import com.netflix.games.events.FirstTimeUserExperienceStepComplete
import com.netflix.games.events.ProgressCheckpointComplete
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.b.CallbackRegistry
import com.netflix.mediaclient.service.deviceauth.ApiStack
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    /**
     * Robolectric's application, shared by all tests for preferences, views and web views.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun statusRoundTripsThroughBundlesAndIntents() {
        val status = NetflixStatus(StatusCode.USER_NOT_FOUND).apply { setShowMessage(true); setMessage("who?") }
        // toBundle is an extension declared inside StatusBundles, so it can only be called within
        // with(StatusBundles).
        val back = StatusBundles.fromIntent(Intent().putExtras(with(StatusBundles) { status.toBundle() }), StatusCode.UNKNOWN.getValue())
        assertEquals(Triple(StatusCode.USER_NOT_FOUND, true, "who?"), Triple(back.getStatusCode(), back.shouldShowMessage(), back.getMessage()))
        val ok = StatusBundles.fromBundle(with(StatusBundles) { NetflixStatus(StatusCode.OK).toBundle() }, StatusCode.UNKNOWN.getValue())
        // A status with no message set comes back with a false flag and a null message.
        assertEquals(Triple(StatusCode.OK, false, null), Triple(ok.getStatusCode(), ok.shouldShowMessage(), ok.getMessage()))
        val missing = StatusBundles.fromIntent(Intent(), StatusCode.AGENT_NOT_READY.getValue()) // nothing stored
        assertEquals(StatusCode.AGENT_NOT_READY to null, missing.getStatusCode() to missing.getMessage())
    }

    @Test
    fun webUrlsCarryTheirParametersAndFollowTheApiStack() {
        val built = NetflixWebUrls.buildUrl("https://host.test/p?a=1", nftoken = "a%2Bb", esn = "E1", shouldDisplayInApp = true, gameId = "g")
        assertEquals(listOf("a", "netflixsource", "inapp", "nftoken", "esn", "gameid", "sdkversion"), Uri.parse(built).queryParameterNames.toList())
        assertTrue(built.contains("nftoken=a%2Bb")) // decoded once, so not encoded twice
        assertEquals(setOf("sdkversion"), Uri.parse(NetflixWebUrls.buildUrl("https://host.test/q", shouldAppendNetflixSource = false)).queryParameterNames)

        // The account URL is read three times: with no stack stored, with staging stored, and with
        // an unknown string stored. The unknown string must give the same URL as the first read.
        val prod = NetflixWebUrls.accountUrl(context)
        NfxPrefs.putApiStack(context, "api_stack_preference", ApiStack.STAGING)
        val staging = NetflixWebUrls.accountUrl(context)
        // The staging URL must differ from the production one and use the lite account page path.
        assertTrue(prod != staging && staging.endsWith("/youraccountlite"))
        NfxPrefs.putString(context, "api_stack_preference", "NOPE") // unknown stack: production
        assertEquals(prod, NetflixWebUrls.accountUrl(context))

        // applyWebSettings turns on JavaScript and turns off file access, content access and zoom
        // on the given settings.
        val settings = WebView(context).settings.also { NetflixWebUrls.applyWebSettings(it) }
        assertTrue(settings.javaScriptEnabled && !settings.allowFileAccess && !settings.allowContentAccess && !settings.supportZoom())
    }

    @Test
    fun sharedDeepLinkAndBackgroundTarget() {
        val shared = DeepLinkSharedContext.fromIntent(Intent().putExtra("source", "Samurai").putExtra("sharedUuid", "u1"))!!
        assertEquals("Samurai" to "u1", shared.source to shared.uuid)
        assertNull(DeepLinkSharedContext.fromIntent(Intent().putExtra("source", "other").putExtra("sharedUuid", "u2")))
        assertNull(DeepLinkSharedContext.fromIntent(Intent().putExtra("source", "samurai")))
        val view = View(context)
        val image = ColorDrawable(Color.RED)
        // BackgroundTarget puts the loaded drawable on the view as its background. The transition
        // argument may be null.
        DeepLinkSharedContext.BackgroundTarget(view).onResourceReady(image, null)
        assertSame(image, view.background)
    }

    @Test
    fun drawableIsScaledToTheHeightKeepingItsRatio() {
        val icon = GradientDrawable().apply { setSize(48, 24) }
        assertEquals(Rect(0, 0, 64, 32), GraphQlConfig.prepareDrawable(icon, ColorStateList.valueOf(Color.BLUE), 32)!!.bounds)
        assertEquals(Rect(0, 0, 20, 10), GraphQlConfig.prepareDrawable(icon, null, 10)!!.bounds)
        // The same icon object is passed every time, so with height 0 the bounds set by the
        // previous call (20x10) stay as they are.
        assertEquals(Rect(0, 0, 20, 10), GraphQlConfig.prepareDrawable(icon, null, 0)!!.bounds) // no height: bounds kept
        assertNull(GraphQlConfig.prepareDrawable(null, null, 32))
    }

    @Test
    fun localNotificationInfoAndLocaleContext() {
        val fromString = com.netflix.mediaclient.util.l10n.LocalNotificationInfo("""{"duration":30,"payload":"{\"id\":\"n1\"}"}""")
        assertEquals(30L to "n1", fromString.getDuration() to fromString.getPayload()!!.getString("id"))
        val fromObject = com.netflix.mediaclient.util.l10n.LocalNotificationInfo("""{"payload":{"id":"n2"}}""")
        assertEquals(0L to "n2", fromObject.getDuration() to fromObject.getPayload()!!.getString("id"))
        val broken = com.netflix.mediaclient.util.l10n.LocalNotificationInfo("""{"duration":5,"payload":"not json"}""")
        assertEquals(5L to null, broken.getDuration() to broken.getPayload())

        // Sets the stored app language. withAppLocale must then produce a context whose
        // configuration locale is that language.
        com.netflix.mediaclient.service.user.UserPreferences(context).setAppLanguage("fr-FR")
        assertEquals(Locale.FRANCE, com.netflix.mediaclient.util.l10n.LocalNotificationInfo.withAppLocale(context).resources.configuration.locales[0])
        // setLocaleIfMissing fills in the locale only when the configuration has none. A
        // configuration that already has a locale keeps it.
        assertEquals(Locale.GERMAN, com.netflix.mediaclient.util.l10n.LocalNotificationInfo.setLocaleIfMissing(Configuration(), Locale.GERMAN).locales[0])
        val set = Configuration().apply { setLocales(LocaleList(Locale.FRANCE)) }
        assertEquals(Locale.FRANCE, com.netflix.mediaclient.util.l10n.LocalNotificationInfo.setLocaleIfMissing(set, Locale.GERMAN).locales[0])
    }

    @Test
    fun nfxprefHelpersStoreReadAndRefuseWithoutContext() {
        // The preference helpers are members of AchievementNotificationLogger's companion, hence
        // the with block. Each put returns true on success.
        with(AchievementNotificationLogger) {
            assertTrue(putInt(context, "i", 3) && putLong(context, "l", 4L) && putBoolean(context, "b", true) && putString(context, "s", "v"))
            assertEquals(listOf(3, 4L, true, "v"), listOf(getInt(context, "i", 0), getLong(context, "l", 0), getBoolean(context, "b"), getString(context, "s", null)))
            assertTrue(removePref(context, "s"))
            commitPrefs(context)
            // The wrapper context hands out preferences whose editor records the thread that calls
            // commit instead of committing. This shows that the background commit runs off the
            // calling thread.
            val commits = LinkedBlockingQueue<Thread>()
            commitPrefsInBackground(object : ContextWrapper(context) {
                override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
                    val prefs = super.getSharedPreferences(name, mode)
                    return object : SharedPreferences by prefs {
                        override fun edit() = object : SharedPreferences.Editor by prefs.edit() {
                            override fun commit() = commits.add(Thread.currentThread())
                        }
                    }
                }
            })
            assertNotSame(Thread.currentThread(), commits.poll(5, TimeUnit.SECONDS)) // committed on its own thread
            // The key removed above now reads as its default, and a never-written set returns its
            // default.
            assertEquals("d", getString(context, "s", "d"))
            assertEquals(setOf("x"), getStringSet(context, "set", setOf("x")))
            // A null context or a null key makes puts and removals return false. Getters fall back
            // to their defaults.
            assertFalse(putString(null, "s", "v") || removePref(context, null) || getBoolean(null, "b"))
            assertEquals(9 to 8L, getInt(null, "i", 9) to getLong(null, "l", 8L))
        }
    }

    @Test
    fun registryAvailabilityEnumsAndInGameEvents() {
        val owner = object : Owner {}
        val owners = CallbackRegistry::class.java.getDeclaredField("ownerCallbacks").apply { isAccessible = true }.get(CallbackRegistry.INSTANCE) as Map<*, *>
        CallbackRegistry.INSTANCE.register(owner)
        val callbacks = owners[owner]
        CallbackRegistry.INSTANCE.register(owner) // registering again keeps the owner's callbacks
        assertSame(callbacks, owners[owner])
        CallbackRegistry.INSTANCE.unregister(owner)
        CallbackRegistry.INSTANCE.unregister(owner)
        assertFalse(owners.containsKey(owner))

        // Availability starts unknown, which also counts as available-or-unknown. A false update
        // makes it unavailable. Once it has been true, a later false does not undo it.
        val availability = AchievementsAvailability()
        assertTrue(availability.isUnknown() && availability.isAvailableOrUnknown())
        availability.updateAvailability(false)
        assertFalse(availability.isAvailableOrUnknown())
        availability.updateAvailability(true)
        availability.updateAvailability(false) // once available it stays so
        assertTrue(availability.isAvailable())

        // fromRawValue matches names case-sensitively and maps anything else to UNKNOWN__.
        assertEquals(ProfileAvatarDimension.AVATAR_SIZE_64, ProfileAvatarDimension.fromRawValue("AVATAR_SIZE_64"))
        assertEquals(ProfileAvatarDimension.UNKNOWN__, ProfileAvatarDimension.fromRawValue("avatar_size_64"))
        // The in-game event classes carry distinct fixed event names. The checkpoint event's name
        // is checked along with its description.
        val checkpoint = ProgressCheckpointComplete(2.0, "boss", "level")
        assertEquals("game.inGame.ProgressCheckpointComplete" to "", checkpoint.name to checkpoint.checkpointDesc)
        assertNotEquals(checkpoint.name, FirstTimeUserExperienceStepComplete(2.5, "tutorial").name)
    }
}
