/*
 * Builds NetworkPlayerIdentity on a backend players client from the signed-in fixture, then checks
 * the current player and lookups of player ids. lookUp passes a callback that keeps the result
 * only when it runs on the main looper. It then idles the looper until a result is set. Finally it
 * prints the overall status with each id's status and handle.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.os.Looper
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerIdentityTest {
    /** The agent the players client takes besides the user agent; the client does not use it. */
    private object OtherAgent : com.netflix.mediaclient.service.PlayersAgent {
        override fun getName() = "other"
        override fun getDependencies() = emptyList<String>()
        override fun isReady() = true
        override fun init(repository: AgentRepository) = com.netflix.mediaclient.android.app.CommonStatus.OK
    }

    @Test
    fun currentPlayerAndPlayerIdentitiesComeFromTheBackendOnTheMainThread() = SignedIn().use {
        // The factory takes the user agent, the second agent, an MslHelper and a games logger.
        val players = NetworkPlayerIdentity(com.netflix.games.a.BackendPlayersClient.Factory.create(
            it.userAgent, OtherAgent, com.netflix.msl.client.MslHelper(), com.netflix.games.SdkGamesLogger()))
        // The current player's id and handle come from the fixture's backend.
        assertEquals("GMR-ADA ada_plays", players.currentPlayer!!.let { p -> "${p.playerId} ${p.handle}" })

        fun lookUp(ids: List<String>): String {
            var result: GetPlayerIdentitiesResult? = null
            players.getPlayerIdentities(ids.toMutableList(), object : NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
                override fun onGetPlayerIdentities(r: GetPlayerIdentitiesResult) {
                    // A callback on another thread leaves result null, so the wait below never
                    // sees a result and the test cannot pass.
                    result = r.takeIf { Looper.myLooper() == Looper.getMainLooper() }
                }
            })
            // Runs main-looper tasks until the callback has stored a result.
            idleUntil { result != null }
            return "${result!!.status} " + result!!.identities?.map { (id, r) -> "$id=${r.status}:${r.identity?.handle}" }
        }
        // A found id is OK even with no handle, as GMR-BO shows; an unknown id is NOT_FOUND.
        assertEquals("OK [GMR-ZED=OK:zed, GMR-BO=OK:null, GMR-NOPE=NOT_FOUND:null]", lookUp(listOf("GMR-ZED", "GMR-BO", "GMR-NOPE")))
        // Eleven ids are refused as a whole: ERROR_LIMIT_EXCEEDED with no identities map, printed
        // as null.
        assertEquals("ERROR_LIMIT_EXCEEDED null", lookUp(List(11) { i -> "GMR-$i" }))
    }
}
