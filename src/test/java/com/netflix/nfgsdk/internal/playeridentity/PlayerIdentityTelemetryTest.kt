/*
 * Feeds PlayerIdentityLogger one request, two current-player results and two responses, then
 * checks the event names and JSON bodies that reach the logger, in order. Event names end with the
 * session id, or with - when none is given. Identities are logged by player id alone, and service
 * and per-player statuses appear in lower camel case.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.loggedEvents
import com.netflix.cl.loggedLines
import com.netflix.games.a.Player
import com.netflix.games.a.GetPlayersResult
import com.netflix.games.a.PlayerResult
import com.netflix.msl.client.MslHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerIdentityTelemetryTest {
    @Test
    fun requestCurrentPlayerAndResponseReachTheLoggerThroughTheSink() {
        val telemetry = PlayerIdentityLogger(MslHelper())
        telemetry.logGetPlayerIdentitiesRequest(listOf("p1", "p2"), "s1")
        telemetry.logGetCurrentPlayerIdentity(Player("p1", "Hero#1"), null, "s1")
        // No player, a missing reason and no session id.
        telemetry.logGetCurrentPlayerIdentity(null, "noCurrentProfile", null)
        // p2 is unavailable and has no player, so its entry carries only a status.
        val found = mapOf("p1" to PlayerResult(PlayerResult.Lookup.Status.OK, Player("p1", "Hero#1")),
            "p2" to PlayerResult(PlayerResult.Lookup.Status.UNAVAILABLE, null))
        telemetry.logGetPlayerIdentitiesResponse(GetPlayersResult(found, GetPlayersResult.RequestStatus.OK, null), "s1")
        // An error result with no player map still logs an empty playerStatuses array.
        telemetry.logGetPlayerIdentitiesResponse(GetPlayersResult(null, GetPlayersResult.RequestStatus.ERROR_LIMIT_EXCEEDED, "slow down"), "s2")

        assertEquals(listOf("GetPlayerIdentitiesRequest s1", "GetCurrentPlayerIdentity s1", "GetCurrentPlayerIdentity -",
            "GetPlayerIdentitiesResponse s1", "GetPlayerIdentitiesResponse s2").map { "game.$it" }, loggedEvents())
        val events = loggedLines().map { it.getJSONObject("event") }
        assertEquals("""["p1","p2"]""", events[0].getJSONArray("playerIdentities").toString())
        // The handle Hero#1 is not part of the logged identity.
        assertEquals("""{"playerId":"p1"}""", events[1].getJSONObject("playerIdentity").toString())
        assertEquals("noCurrentProfile", events[2].getString("missingReason"))
        assertEquals("ok", events[3].getString("serviceStatus"))
        assertEquals("""[{"playerIdentity":{"playerId":"p1"},"status":"ok"},{"status":"unavailable"}]""",
            events[3].getJSONArray("playerStatuses").toString())
        assertEquals("errorLimitExceeded" to "[]", events[4].getString("serviceStatus") to events[4].getJSONArray("playerStatuses").toString())
    }
}
