/*
 * Checks that GamesSdk builds and registers the platform, initializes its four agents in order and
 * reports readiness to agent listeners. readiness registers a listener and returns at once what it
 * heard. The tests expect "ready" or "failed", never "no answer", so a listener for an agent that
 * already finished or failed is called during registration.
 */
package com.netflix.games.c

import com.netflix.backend.BackendStandIn
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val agentTypes = listOf(MslAgent::class.java, UserAgent::class.java, GameUserManager::class.java, GameFeaturesAgent::class.java)

    private fun <T> readiness(type: Class<T>): String {
        var answer = "no answer"
        NetflixPlatformProvider.registerAgentReadyListener(type, object : AgentReadyListener<T> {
            override fun onReady(agent: T) { answer = "ready" }
            override fun onFailed() { answer = "failed" }
        })
        return answer
    }

    @Test
    fun theSdkBuildsThePlatformAndStartsItsAgentsInDependencyOrder() {
        val backend = BackendStandIn().start().useAsBackend()
        val sdk = GamesSdk(app)
        val platform = sdk.platform()
        assertSame(platform, NetflixPlatformProvider.getNetflixPlatform())
        assertSame(app, InitializationAgentResult.getPlatformClientContext().getContext())
        // Takes agent names from the nf_AgentRepository log lines "Agent <name> finished init", in
        // the order they were logged.
        assertEquals(listOf("msl", "user", "GameUserManager", "Game Features Agent"), ShadowLog.getLogsForTag("nf_AgentRepository")
            .mapNotNull { Regex("Agent (.+) finished init").find(it.msg)?.groupValues?.get(1) })
        assertEquals(listOf("ready", "ready", "ready", "ready"), agentTypes.map { readiness(it) })
        // The games component and the achievements client come from the same SDK instance and
        // share the platform built above.
        assertTrue(sdk.gamesComponent() is com.netflix.games.d.DefaultGamesComponent)
        assertSame(platform, sdk.achievements().netflixPlatform)
        // The players client stops at the hidden class lookup.
        assertThrows(IllegalStateException::class.java) { sdk.playersClient() }
        backend.stop()
    }

    @Test
    fun withoutABackendEveryAgentFailsAndListenersAreToldSo() {
        // Clearing the property leaves the platform with no backend URL, so agent initialization
        // fails.
        System.clearProperty(GameAppContext.BACKEND_URL_PROPERTY)
        GamesSdk(app).platform()
        // String is not an agent type, yet its listener is still told "failed".
        assertEquals(listOf("failed", "failed", "failed", "failed", "failed"), (agentTypes + String::class.java).map { readiness(it) })
    }
}
