/*
 * Covers how the profile manager of UserAgentImpl keeps and restores the current profile. The
 * tests switch to a pin-locked profile and recover it in a cold-started platform, and sign in with
 * a pin-locked primary. They also check which gamer credentials the user state needs, a switch
 * with no credential user, and logout after the backend rejects a switch as unauthenticated.
 * Switches run through ProfileSwitcher on the main looper. Outcomes are read from listener
 * callbacks, ShadowLog entries and another app's ngp store.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.backend.BackendStandIn
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileData
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.storage.cp.installNgpStore
import com.netflix.nfgsdk.internal.storage.cp.readNgpStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UserProfilesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The account Ada (primary) and Cy (pin 2468); without Cy when she was deleted elsewhere. */
    private fun seed(adaIsPrimary: Boolean = true, withCy: Boolean = true): String {
        val seed = JSONObject(BackendStandIn::class.java.getResource("backend-seed.json")!!.readText())
        val profiles = seed.getJSONObject("account").getJSONArray("profiles")
        profiles.remove(1)
        if (!withCy) profiles.remove(1)
        profiles.getJSONObject(0).put("isPrimary", adaIsPrimary)
        return seed.toString()
    }

    private val NetflixPlatform.user get() = getAgentRepository().agentByName("user") as UserAgentImpl
    private val NetflixPlatform.msl get() = getAgentRepository().agentByName("msl") as com.netflix.mediaclient.service.msl.MslAgent

    /**
     * Builds a new ProfileSwitcher for each call and idles the main looper until the callback
     * gives a status.
     */
    private fun NetflixPlatform.switch(profileId: String, pin: String?): StatusCode {
        var status: StatusCode? = null
        ProfileSwitcher(Handler(Looper.getMainLooper()), user, msl) {}.selectProfile(profileId, pin) { s, _, _ -> status = s.getStatusCode() }
        idleUntil { status != null }
        return status!!
    }

    /**
     * Registers a listener that records each callback as text in the returned list, so tests can
     * compare the exact order of login, logout and profile events.
     */
    private fun UserAgentImpl.heard(): MutableList<String> = ArrayList<String>().also { heard ->
        getStatusListeners().add(object : UserStatusListener {
            override fun onLogin() { heard += "login" }
            override fun onLogout(reason: UserAgent.LogoutReason) { heard += "logout $reason" }
            override fun onProfileChange(ok: Boolean) { heard += "profile $ok" }
        })
    }

    @Test
    fun coldStartRestoresThePinLockedProfileAndCarriesItsCredentialsOver() = SignedIn(seed()).use {
        val manager = it.userAgent.let { agent -> (agent as UserAgentImpl).profileManager }
        assertEquals(UserState.SignedIn, manager.userState)
        val heard = (it.userAgent as UserAgentImpl).heard()
        assertEquals(StatusCode.OK, it.platform.switch("PRF-CY", "2468"))
        // Only one event is recorded: switching profiles while already signed in does not fire
        // login.
        assertEquals(listOf("profile true"), heard)
        com.netflix.cl.Logger.logEvent(com.netflix.cl.model.event.discrete.game.GameplayStart("probe"))
        // A probe event logged now must carry Cy's profileGuid in its sessions.
        assertTrue(com.netflix.cl.loggedLines().last().getJSONArray("sessions").toString().contains(""""profileGuid":"PRF-CY""""))
        val cy = manager.currentProfile
        assertEquals("PRF-CY GMR-CY 2468 ${UserState.SignedIn}", "${cy.profileGuid} ${cy.gamerProfileId} ${manager.getPinLockToken(cy)} ${manager.userState}")

        ShadowLog.clear()
        // A second platform built on the same application must recover Ada as the account user and
        // Cy as current, with her earlier access token.
        val cold = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.create(app)).user.profileManager
        val restored = cold.currentProfile
        assertEquals("PRF-ADA PRF-CY ${cy.gamerAccessToken}", "${cold.user.getUserGuid()} ${restored.profileGuid} ${restored.gamerAccessToken}")
        // A pin-locked profile is not activated on restore.
        assertEquals(UserState.SignedInForceSelectProfile, cold.userState)
        // A later refresh replaces the restored object. The fresh copy keeps Cy's gamer id,
        // logging id and token and stays pin locked.
        idleUntil { cold.currentProfile !== restored }
        val fresh = cold.currentProfile
        assertEquals("${cy.gamerProfileId} ${cy.loggingId} ${cy.gamerAccessToken} true",
            "${fresh.gamerProfileId} ${fresh.loggingId} ${fresh.gamerAccessToken} ${fresh.isProfilePinLocked}")
        assertEquals(listOf("Profile gate requested: currentProfilePinLocked"), ShadowLog.getLogsForTag("nf_GameAppContext").map { log -> log.msg })
        // A switch through the current platform with the stored pin token ends the forced profile
        // selection.
        assertEquals(StatusCode.OK, NetflixPlatformProvider.getNetflixPlatform().switch("PRF-CY", cold.getPinLockToken(fresh)))
        assertEquals(UserState.SignedIn, cold.userState)
    }

    @Test
    fun signInWithAPinLockedPrimaryAsksForTheProfileGateInsteadOfSwitching() {
        // Registers another app's ngp store, so the test can check at the end that no logout blob
        // reached it.
        installNgpStore("com.other.racer", "racer.ngp")
        SignedIn(seedWithPrimary("PRF-CY"), awaitProfile = false).use {
            val agent = it.userAgent as UserAgentImpl
            val heard = agent.heard()
            idleUntil { agent.profileManager.currentProfile != null }
            assertEquals(listOf("PRF-ADA", "PRF-BO", "PRF-CY"), agent.profileManager.profileList.map { p -> p.profileGuid })
            assertEquals("PRF-CY ${UserState.SignedInForceSelectProfile}", "${agent.currentProfile.profileGuid} ${agent.profileManager.userState}")
            assertEquals(listOf("Profile gate requested: currentProfilePinLocked"), ShadowLog.getLogsForTag("nf_GameAppContext").map { log -> log.msg })
            assertEquals(StatusCode.OK, it.platform.switch("PRF-CY", "2468"))
            assertEquals("GMR-CY ${UserState.SignedIn}", "${agent.currentProfile.gamerProfileId} ${agent.profileManager.userState}")
            // Sign-in fires login once, and the later pin switch fires one successful profile
            // change.
            assertEquals(listOf("login", "profile true"), heard)
            assertFalse("logoutstore" in readNgpStore("racer.ngp"))
        }
    }

    @Test
    fun userStateNeedsEveryGamerCredentialAndColdStartKeepsOnlyMissingOnes() = SignedIn(seed()).use {
        val manager = (it.userAgent as UserAgentImpl).profileManager
        val ada = manager.currentProfile
        val token = ada.gamerAccessToken
        // Clearing the access token alone drops the state to SignedInForceSelectProfile.
        ada.gamerAccessToken = null
        assertEquals(UserState.SignedInForceSelectProfile, manager.userState)
        ada.gamerAccessToken = token
        // The cold-start entry has only guid, name and a new token. The merged profile keeps the
        // earlier gamer id and logging id and takes t2.
        manager.setProfilesOnColdStart(listOf(UserProfileData(JSONObject("""{"guid":"PRF-ADA","name":"Ada","gamerAccessToken":"t2"}"""))), false)
        val fresh = manager.currentProfile
        assertEquals("${ada.gamerProfileId} ${ada.loggingId} t2", "${fresh.gamerProfileId} ${fresh.loggingId} ${fresh.gamerAccessToken}")
        assertEquals(UserState.SignedIn, manager.userState)
        // cold start: neither the current profile nor the primary Ada is listed any more
        ShadowLog.clear()
        // The log was cleared just before, so exactly one gate request naming
        // currentProfileDeletedElsewhere must come from this call.
        manager.setProfilesOnColdStart(listOf(UserProfileData(JSONObject("""{"guid":"PRF-ZED","name":"Zed"}"""))), true)
        assertEquals(null, manager.currentProfile)
        assertEquals(listOf("Profile gate requested: currentProfileDeletedElsewhere"), ShadowLog.getLogsForTag("nf_GameAppContext").map { log -> log.msg })
    }

    @Test
    fun withoutACredentialUserNoProfileCanBeSwitchedTo() = SignedIn(seed(adaIsPrimary = false), awaitProfile = false).use {
        val agent = it.userAgent as UserAgentImpl
        idleUntil { agent.profileManager.profileList != null }
        val heard = agent.heard()
        assertEquals(UserState.NotSignedIn, agent.profileManager.userState)
        assertEquals(StatusCode.USER_NOT_FOUND, it.platform.switch("PRF-ADA", null))
        assertEquals(listOf("profile false"), heard)
    }

    @Test
    fun aSwitchTheBackendRefusesAsUnauthenticatedLogsOutAndTellsTheOtherApps() {
        installNgpStore("com.other.racer", "racer.ngp")
        // The first platform switches to Cy, so the next platform restores Cy as its credential
        // user.
        SignedIn(seed()).use { assertEquals(StatusCode.OK, it.platform.switch("PRF-CY", "2468")) }
        val backend = BackendStandIn(seed(withCy = false)).start().useAsBackend()
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.create(app))
        val heard = platform.user.heard()
        // Sent as the restored credential user Cy, whom the backend no longer knows.
        assertEquals(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR, platform.switch("PRF-CY", "2468"))
        assertTrue(heard.toString(), "logout MslLogout" in heard)
        // After the logout the msl agent holds no user id token for Cy.
        assertFalse(platform.msl.hasUserIdToken("PRF-CY"))
        // The logout blob reaches the other app's store later, so the test polls for it. It names
        // this app as writer and uses its creation time as the shared sign-out time.
        idleUntil { "logoutstore" in readNgpStore("racer.ngp") }
        val blob = readNgpStore("racer.ngp").getValue("logoutstore")
        assertEquals(app.packageName, blob.getString("writer"))
        assertEquals(blob.getLong("creationTimeInMs"), blob.getLong("sharedSignOutTime"))
        backend.stop()
    }
}
