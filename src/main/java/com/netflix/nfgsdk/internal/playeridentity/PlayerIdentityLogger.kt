/*
 * Turns player identity API activity into client-logging events and hands each one to the injected
 * sender. There are three events. One is a request holding the asked ids as an array with the
 * caller's reason. One is the current player reduced to its id, with source and reason. The third
 * is a response built from a GetPlayersResult. Logged identities carry only player ids, never
 * handles, and lookup and request statuses are mapped onto the logging model's own enums. Each
 * method builds one event and sends it at once, and nothing is kept between calls.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.a.GetPlayersResult.RequestStatus as PlayersRequestStatus
import com.netflix.games.a.PlayerResult.Lookup.Status as PlayerLookupStatus

/**
 * Sends properly formatted CL messages to [logger] based on calls from the
 * player identity API.
 */
class PlayerIdentityLogger(private val logger: PlayerIdentityEventSender) {
    /**
     * Creates a [GetPlayerIdentitiesRequest] with the requested player ids,
     * then sends it to [logger].
     */
    fun logGetPlayerIdentitiesRequest(playerIds: List<String>, reason: String?) =
            logger.send(
                    GetPlayerIdentitiesRequest(playerIds.toTypedArray(), reason)
            )

    /**
     * Creates a [GetCurrentPlayerIdentity] with the current player, then sends it to [logger].
     */
    fun logGetCurrentPlayerIdentity(
            player: com.netflix.games.a.Player?,
            source: String?,
            reason: String?
    ) = logger.send(
            GetCurrentPlayerIdentity(
                    player?.let { PlayerIdentity(it.playerId()) }, source, reason
            )
    )

    /**
     * Creates a [GetPlayerIdentitiesResponse] from the result of a player identities
     * request, then sends it to [logger].
     */
    fun logGetPlayerIdentitiesResponse(getPlayersResult: com.netflix.games.a.GetPlayersResult, reason: String?) {
        // A null result map gives an empty array, so the logged response never holds null results.
        // Map keys are dropped, and only the values are sent, in the map's iteration order.
        val results = getPlayersResult.results()?.values?.map { identityResult ->
            PlayerIdentityResult(
                    identityResult.player()?.let { PlayerIdentity(it.playerId()) },
                    when (identityResult.status()) {
                        // Lookup statuses map to the logging model's lower camel case constants.
                        // There is no else branch, so new statuses must be added here.
                        PlayerLookupStatus.OK -> PlayerStatus.ok
                        // The identity comes from player() and not from the status, so a NOT_FOUND
                        // entry without a player logs a null identity beside notFound.
                        PlayerLookupStatus.NOT_FOUND -> PlayerStatus.notFound
                        PlayerLookupStatus.UNAVAILABLE -> PlayerStatus.unavailable
                    }
            )
        }?.toTypedArray() ?: emptyArray()
        // One response event records the overall request status, the per-player results and the
        // caller's reason.
        logger.send(
                GetPlayerIdentitiesResponse(
                        when (getPlayersResult.status()) {
                            // Keep this in step with the request status mapping in NetworkPlayerIdentity.
                            // Both are exhaustive over the same statuses.
                            PlayersRequestStatus.OK -> PlayerIdentityServiceStatus.ok
                            // Each request status has its own logging constant, so the logged
                            // response keeps limit, network and initialization failures apart.
                            PlayersRequestStatus.ERROR_UNKNOWN ->
                                PlayerIdentityServiceStatus.errorUnknown
                            PlayersRequestStatus.ERROR_LIMIT_EXCEEDED ->
                                PlayerIdentityServiceStatus.errorLimitExceeded
                            PlayersRequestStatus.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
                            PlayersRequestStatus.ERROR_PLATFORM_NOT_INITIALIZED ->
                                PlayerIdentityServiceStatus.errorPlatformNotInitialized
                        },
                        results,
                        reason
                )
        )
    }
}
