/*
 * Reads the player's stats through StatLookup against the signed-in fixture's backend and checks
 * how each outcome maps to a StatsStatus.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.offMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetStatTest {
    /**
     * Runs getStat off the main thread and prints its status and aggregated stat, which is null
     * when there is none.
     */
    private fun StatLookup.read(name: String) = offMain { getStat(name) }.let { "${it.status} ${it.aggregatedStat}" }

    @Test
    fun getStatGivesThePlayersValue() = SignedIn().use {
        val stats = StatLookup(it.userAgent)
        assertEquals("OK AggregatedStat(name=wins, value=12)", stats.read("wins"))
        assertEquals("OK AggregatedStat(name=high_score, value=48200)", stats.read("high_score"))
        // A stat name the backend does not know.
        assertEquals("ERROR_UNKNOWN_STAT null", stats.read("no_such_stat"))
    }

    @Test
    fun missingValueUnavailableStatAndNetworkFailureMapToTheirStatus() = SignedIn().use {
        val stats = StatLookup(it.userAgent)
        // laps is known but has no value for this player, while season_rank is unavailable.
        assertEquals("${StatsStatus.ERROR_STAT_VALUE_NOT_FOUND} null", stats.read("laps"))
        assertEquals("${StatsStatus.ERROR_UNAVAILABLE} null", stats.read("season_rank"))
        it.backend.stop()
        // With the backend stopped, even a known stat fails with a network error.
        assertEquals("${StatsStatus.ERROR_NETWORK} null", stats.read("wins"))
    }
}
