/*
 * Holds shared helpers for the user tests: polling the main looper, running blocking calls off the
 * main thread, the SignedIn fixture that starts the SDK against a BackendStandIn, and a seed
 * rewriter. It uses them to check the profiles read at sign-in, the choice of primary profile and
 * the results of ProfileSwitcher. SignedIn must be closed to stop the backend and clear the
 * backend URL property. Agent callbacks arrive on the main looper, so the tests poll it.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.backend.BackendStandIn
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import java.util.concurrent.FutureTask
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; fails after 10 s. */
fun idleUntil(done: () -> Boolean) {
    // 10_000_000_000 ns is 10 s. The condition is tested before each pass, so one that already
    // holds returns without idling.
    val end = System.nanoTime() + 10_000_000_000
    while (!done()) {
        check(System.nanoTime() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives background threads time to post work between looper passes.
        Thread.sleep(5)
    }
}

/** Runs a blocking call on another thread while the main looper delivers the responses. */
fun <T> offMain(block: () -> T): T {
    // The block runs on a plain thread while this thread keeps idling the main looper, so a block
    // that waits for main-thread callbacks cannot deadlock. task.get rethrows a failure wrapped in
    // ExecutionException.
    val task = FutureTask(block)
    Thread(task).start()
    idleUntil { task.isDone }
    return task.get()
}

/** The SDK started against a fresh backend stand-in; by default it waits until a profile is switched to. */
class SignedIn(seed: String? = null, awaitProfile: Boolean = true) : AutoCloseable {
    /**
     * close() undoes this setup by stopping the backend and clearing
     * GameAppContext.BACKEND_URL_PROPERTY.
     */
    val backend = (if (seed == null) BackendStandIn() else BackendStandIn(seed)).start().useAsBackend()
    val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.create(RuntimeEnvironment.getApplication()))
    val userAgent = platform.getAgentRepository().agentOfType(UserAgent::class.java) as UserAgent

    init {
        // With awaitProfile false the constructor returns at once, for accounts where no profile
        // will become current.
        if (awaitProfile) idleUntil { userAgent.currentProfile?.gamerProfileId != null }
    }

    override fun close() {
        backend.stop()
        System.clearProperty(GameAppContext.BACKEND_URL_PROPERTY)
    }
}

/** The stand-in's seed with [guid] as the account's only primary profile. */
fun seedWithPrimary(guid: String?): String {
    val seed = JSONObject(SignedIn::class.java.getResource("/com/netflix/backend/backend-seed.json")!!.readText())
    val profiles = seed.getJSONObject("account").getJSONArray("profiles")
    // Rewrites every profile: only the one whose profileGuid equals guid gets isPrimary true, and
    // with null none does.
    for (i in 0 until profiles.length()) profiles.getJSONObject(i).apply { put("isPrimary", getString("profileGuid") == guid) }
    return seed.toString()
}

@RunWith(RobolectricTestRunner::class)
class AccountProfilesTest {
    private fun SignedIn.profiles() = (platform.getAgentRepository().agentOfType(GameUserManager::class.java) as GameUserManager).getProfiles()

    @Test
    fun signInTakesTheAccountsProfilesAndSwitchesToThePrimary() = SignedIn().use {
        // Each line is name, full handle and pin-lock flag. Bo has no handle, so null is printed.
        assertEquals(listOf("Ada ada_plays false", "Bo null false", "Cy cy true"),
            it.profiles().map { p -> "${p.profileName} ${p.fullHandle} ${p.isProfilePinLocked}" })
        val current = it.userAgent.currentProfile!!
        assertEquals("PRF-ADA GMR-ADA UC-ADA", "${current.profileGuid} ${current.gamerProfileId} ${current.ucid}")
        assertEquals(36, current.gamerAccessToken!!.length)
    }

    @Test
    fun anotherAccountsPrimaryIsSignedIn() = SignedIn(seedWithPrimary("PRF-BO")).use {
        assertEquals("GMR-BO", it.userAgent.currentProfile!!.gamerProfileId)
    }

    @Test
    fun anAccountWithoutPrimaryProfileSignsNobodyIn() = SignedIn(seedWithPrimary(null), awaitProfile = false).use {
        idleUntil { it.profiles()?.size == 3 }
        assertNull(it.userAgent.currentProfile)
    }

    @Test
    fun profileSwitchTakesTheCredentialsTheBackendGives() = SignedIn().use {
        val agents = it.platform.getAgentRepository()
        val switcher = ProfileSwitcher(Handler(Looper.getMainLooper()), agents.agentByName("user") as UserAgentImpl,
            agents.agentByName("msl") as com.netflix.mediaclient.service.msl.MslAgent) {}
        fun switch(profileId: String, pin: String?): String {
            var result: String? = null
            switcher.selectProfile(profileId, pin) { status, message, profile ->
                result = "${status.getStatusCode()} ${profile?.profileGuid} ${profile?.gamerProfileId} $message"
            }
            idleUntil { result != null }
            return result!!
        }
        // A failed switch keeps the previous profile current: a wrong pin for Cy still reports Bo,
        // and an unknown id still reports Cy.
        assertEquals("OK PRF-BO GMR-BO null", switch("PRF-BO", null))
        assertEquals("${StatusCode.NGP_PROFILE_SWITCH_ERROR} PRF-BO GMR-BO Wrong pin for profile PRF-CY", switch("PRF-CY", "1111"))
        assertEquals("OK PRF-CY GMR-CY null", switch("PRF-CY", "2468"))
        assertEquals("${StatusCode.USER_NOT_FOUND} PRF-CY GMR-CY null", switch("PRF-NOPE", null))
    }
}
