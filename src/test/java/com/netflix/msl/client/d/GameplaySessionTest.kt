package com.netflix.msl.client.d

import com.netflix.cl.loggedEvents
import com.netflix.cl.loggedLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

// The SDK clock is instrumented so that its System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.mediaclient.service.user.PinTokenStore"])
class GameplaySessionTest {
    private fun advance(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    private fun durations() = loggedLines().map { it.getJSONObject("event").optLong("gamePlayDuration", -1) }

    @Test
    fun startStopAndHeartbeatReportSummedPlayTimeOfOneSession() {
        val game = NetworkError()
        game.NoConnectionError() // a heartbeat before any start reports nothing played
        game.AuthFailureError()
        val id = game.NetworkError()!!
        advance(5000); game.NoConnectionError()
        advance(2000); game.ParseError()
        advance(60_000); game.ParseError() // a repeated stop counts nothing twice
        game.AuthFailureError()
        advance(3000); game.NoConnectionError()

        assertEquals(
            listOf("-", id, id, id, id, id, id).zip(listOf("GameHeartbeat", "GameplayStart", "GameHeartbeat",
                "GameplayStop", "GameplayStop", "GameplayStart", "GameHeartbeat")).map { "game.${it.second} ${it.first}" },
            loggedEvents()
        )
        assertEquals(listOf(0L, -1, 5000, 7000, 7000, -1, 10_000), durations())
        assertEquals(setOf("games/lifecycleevents"), loggedLines().map { it.getString("path") }.toSet())
        assertEquals(id, game.sendPriority())

        // a start after a long stop opens a new session and play time starts again
        game.ParseError()
        advance(Duration.ofMinutes(31).toMillis())
        game.AuthFailureError()
        advance(1000); game.NoConnectionError()
        val next = game.NetworkError()!!
        assertEquals(listOf("game.GameplayStart $next", "game.GameHeartbeat $next"), loggedEvents().takeLast(2))
        assertEquals(1000L, durations().last())
        assertNotEquals(id, next)
    }
}
