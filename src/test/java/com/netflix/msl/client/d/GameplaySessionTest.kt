/*
 * Checks how a gameplay session reports play time. The session logs start, stop and heartbeat
 * events under one tracked id, and each heartbeat or stop carries the play time summed over the
 * session. Robolectric's system clock is advanced by hand, and the annotation makes the clock code
 * follow it, so durations are exact. The event summaries and the JSON lines from the shared logger
 * are compared against the call sequence.
 */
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
    /**
     * Moves the shadowed clock forward, and with it the time the session reads.
     */
    private fun advance(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    /**
     * A value of -1 marks an event with no gamePlayDuration field, such as a start.
     */
    private fun durations() = loggedLines().map { it.getJSONObject("event").optLong("gamePlayDuration", -1) }

    @Test
    fun startStopAndHeartbeatReportSummedPlayTimeOfOneSession() {
        val game = GameplaySession()
        // No session exists yet, so this heartbeat is logged with "-" and a duration of 0.
        game.heartbeat() // a heartbeat before any start reports nothing played
        game.start()
        val id = game.getTrackedSessionId()!!
        advance(5000); game.heartbeat()
        advance(2000); game.stop()
        advance(60_000); game.stop() // a repeated stop counts nothing twice
        game.start()
        advance(3000); game.heartbeat()

        assertEquals(
            listOf("-", id, id, id, id, id, id).zip(listOf("GameHeartbeat", "GameplayStart", "GameHeartbeat",
                "GameplayStop", "GameplayStop", "GameplayStart", "GameHeartbeat")).map { "game.${it.second} ${it.first}" },
            loggedEvents()
        )
        // The durations add up: 5000 at the first heartbeat, plus 2000 at the stop gives 7000. The
        // repeated stop keeps 7000 despite 60 s passing. After restarting, 3000 more gives 10000,
        // because the same session's play time carries on.
        assertEquals(listOf(0L, -1, 5000, 7000, 7000, -1, 10_000), durations())
        assertEquals(setOf("games/lifecycleevents"), loggedLines().map { it.getString("path") }.toSet())
        assertEquals(id, game.gameplaySessionId())

        // a start after a long stop opens a new session and play time starts again
        game.stop()
        // The gap is over 30 minutes, so the next start opens a new session id and play time
        // starts again from 0. One second of play then reports 1000.
        advance(Duration.ofMinutes(31).toMillis())
        game.start()
        advance(1000); game.heartbeat()
        val next = game.getTrackedSessionId()!!
        assertEquals(listOf("game.GameplayStart $next", "game.GameHeartbeat $next"), loggedEvents().takeLast(2))
        assertEquals(1000L, durations().last())
        assertNotEquals(id, next)
    }
}
