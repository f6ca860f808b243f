/*
 * Serves the player identity API from the players client. currentPlayer converts the client's
 * current player on each read. getPlayerIdentities forwards the ids to the client, and the
 * client's callback passes the raw result to handleResult. handleResult launches on the main
 * dispatcher in this instance's scope, converts the result there and hands it to the user
 * callback. The conversion keeps the map keys, maps lookup statuses and the request status by
 * name, and passes the message through.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.GetPlayersResult.RequestStatus as PlayersRequestStatus
import com.netflix.games.a.PlayerResult.Lookup.Status as PlayerLookupStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/** Implementation of [NetflixPlayerIdentity] backed by the players client. */
internal class NetworkPlayerIdentity private constructor(
        private val playersClient: com.netflix.games.a.PlayersClient,
        override val coroutineContext: CoroutineContext) : NetflixPlayerIdentity, CoroutineScope {
    /**
     * Outside callers pass only the client. The coroutine context always comes from Dispatchers.IO.
     */
    constructor(playersClient: com.netflix.games.a.PlayersClient) : this(playersClient, Dispatchers.IO)

    /**
     * Returns a new SimplePlayerIdentity on every read, or null when the client has no current
     * player.
     */
    override val currentPlayer: PlayerIdentity?
        get() = playersClient.currentPlayer()?.let {
            // The handle may be null and is passed on unchanged.
            SimplePlayerIdentity(it.playerId(), it.handle())
        }

    /**
     * Returns at once; the user callback runs later on the main thread, after the client has
     * answered.
     */
    override fun getPlayerIdentities(
            playerIds: MutableList<String>,
            callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        // The client's callback does not call the user callback itself. It hands off to
        // handleResult, with this instance as the coroutine scope.
        playersClient.getPlayers(playerIds) { result ->
            handleResult(result, callback, this)
        }
    }

    /**
     * Private, so handleResult and the conversion are reachable only through getPlayerIdentities.
     */
    private companion object {

        /** Delivers the converted result to [callback] on the main dispatcher. */
        fun handleResult(
                result: com.netflix.games.a.GetPlayersResult,
                callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback,
                networkPlayerIdentity: NetworkPlayerIdentity
        ) {
            // The result is converted inside the block, so the conversion runs in the launched
            // coroutine and not in the client's callback.
            networkPlayerIdentity.launch(Dispatchers.Main) {
                // This launch replaces the scope's IO context with Dispatchers.Main, so both the
                // conversion and the callback run on the main thread.
                callback.onGetPlayerIdentities(
                        result.toPlayerIdentitiesResult()
                )
            }
        }

        /**
         * Keys are kept unchanged. A null map from the client stays null rather than becoming
         * empty.
         */
        fun com.netflix.games.a.GetPlayersResult.toPlayerIdentitiesResult() =
                NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                        results()?.mapValues { (_, result) ->
                            NetflixPlayerIdentity.PlayerIdentityResult(
                                    when (result.status()) {
                                        // This `when` has no else branch, so a new lookup status
                                        // fails to compile until it is mapped here.
                                        PlayerLookupStatus.OK -> PlayerIdentityStatus.OK
                                        // Example: an entry with NOT_FOUND and no player becomes a
                                        // PlayerIdentityResult with NOT_FOUND and a null identity,
                                        // under the same key.
                                        PlayerLookupStatus.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
                                        PlayerLookupStatus.UNAVAILABLE ->
                                            PlayerIdentityStatus.UNAVAILABLE
                                    },
                                    result.player()?.let {
                                        // The identity is null when the lookup result carries no
                                        // player, for example NOT_FOUND.
                                        SimplePlayerIdentity(it.playerId(), it.handle())
                                    })
                        },
                        when (status()) {
                            // Request statuses map one to one by name. The same exhaustiveness
                            // rule applies, so keep this mapping in step with the logging one.
                            PlayersRequestStatus.OK -> RequestStatus.OK
                            PlayersRequestStatus.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
                            PlayersRequestStatus.ERROR_PLATFORM_NOT_INITIALIZED ->
                                RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
                            PlayersRequestStatus.ERROR_LIMIT_EXCEEDED ->
                                RequestStatus.ERROR_LIMIT_EXCEEDED
                            PlayersRequestStatus.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
                        },
                        message()
                )
    }
}
