/*
 * Looks players up through a GraphQL query run with the user's tokens, and reports every call to
 * the player-identity telemetry. currentPlayer answers at once from the current profile.
 * getPlayers logs the request, runs lookUp on an IO coroutine, then logs the response and passes
 * the same result to the callback. lookUp maps per-id outcomes to PlayerResult statuses, and maps
 * GraphQL errors and Apollo exceptions to request statuses.
 */
package com.netflix.games.a

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUser
import com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserNotFoundError
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.games.a.GetPlayersResult.RequestStatus
import com.netflix.games.a.PlayerResult.Lookup.Status as LookupStatus

/**
 * The players client over the backend's public player lookup, for the signed-in user. Every call
 * is logged to client logging through the player-identity events.
 */
class BackendPlayersClient private constructor(
    private val userAgent: UserAgent,
    private val telemetry: com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger,
    private val logger: com.netflix.games.b.GamesLogger
) : PlayersClient {

    /**
     * A user agent that is not ready, a missing profile and a profile without a gamer id all give
     * null, which is logged with the reason noCurrentProfile; a found player is logged with a null
     * reason.
     */
    override fun currentPlayer(): Player? {
        val profile = if (userAgent.isReady) userAgent.currentProfile else null
        val player = profile?.gamerProfileId?.let { Player(it, profile.fullHandle) }
        telemetry.logGetCurrentPlayerIdentity(player, if (player == null) "noCurrentProfile" else null, NetflixPlatformProvider.getGamePlaySessionId())
        return player
    }

    override fun getPlayers(playerIds: List<String>, callback: (GetPlayersResult) -> Unit) {
        // Read once before launching, so the request and response events carry the same session
        // id.
        val sessionId = NetflixPlatformProvider.getGamePlaySessionId()
        telemetry.logGetPlayerIdentitiesRequest(playerIds, sessionId)
        // The caller returns at once; the lookup and the callback run on an IO worker thread, not
        // on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = lookUp(playerIds)
            logger.log("nf_players", "Players lookup: $result")
            telemetry.logGetPlayerIdentitiesResponse(result, sessionId)
            callback(result)
        }
    }

    private suspend fun lookUp(playerIds: List<String>): GetPlayersResult {
        if (!userAgent.isReady) return GetPlayersResult(null, RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED, "The user agent is not ready")
        return try {
            val response = userAgent.getGraphQlRepository().executeWithUserTokens(PlayersQuery(playerIds))
            // Only the first GraphQL error is inspected, and any data in such a response is
            // ignored.
            val error = response.errors?.firstOrNull()
            if (error != null) {
                // An error whose extensions map errorType to LIMIT_EXCEEDED gives
                // ERROR_LIMIT_EXCEEDED; missing extensions or any other value give ERROR_UNKNOWN.
                val status = if (error.extensions?.get("errorType") == "LIMIT_EXCEEDED") RequestStatus.ERROR_LIMIT_EXCEEDED else RequestStatus.ERROR_UNKNOWN
                return GetPlayersResult(null, status, error.message)
            }
            // Outcomes are keyed by their own playerId: one with a null id can match no request,
            // and of two outcomes with the same id the later one wins.
            val found = response.dataAssertNoErrors.associateBy { it.playerId }
            // Keys come from the request, so each distinct requested id gets exactly one result,
            // even when the backend left it out.
            GetPlayersResult(playerIds.associateWith { id ->
                val outcome = found[id]
                // An id with no outcome has a null typename and, like a lookup error, falls to
                // UNAVAILABLE. A found player keeps the requested id and the returned handle,
                // which may be null.
                when (outcome?.typename) {
                    NGPPublicUser.type.name -> PlayerResult(LookupStatus.OK, Player(id, outcome.handle))
                    NGPPublicUserNotFoundError.type().name -> PlayerResult(LookupStatus.NOT_FOUND, null)
                    else -> PlayerResult(LookupStatus.UNAVAILABLE, null)
                }
            }, RequestStatus.OK, null)
        } catch (e: ApolloNetworkException) {
            // Caught before its supertype ApolloException, so network failures keep their own
            // status; with the clauses swapped, they would be reported as ERROR_UNKNOWN.
            GetPlayersResult(null, RequestStatus.ERROR_NETWORK, e.message)
        } catch (e: ApolloException) {
            GetPlayersResult(null, RequestStatus.ERROR_UNKNOWN, e.message)
        }
    }

    class Outcome(val typename: String?, val playerId: String?, val handle: String?)

    /** GraphQL query `PublicPlayers`: one outcome per requested id. */
    private class PlayersQuery(private val playerIds: List<String>) : Operation<List<Outcome>> {
        override fun name(): String = "PublicPlayers"

        /**
         * Asking for __typename, and for playerId on every union member, lets lookUp tell found,
         * not-found and lookup-error outcomes apart and match each one to an id.
         */
        override fun document(): String =
            "query PublicPlayers(\$playerIds: [ID!]!) { publicPlayers(playerIds: \$playerIds) { __typename " +
                "... on NGPPublicUser { playerId handle } ... on NGPPublicUserNotFoundError { playerId } " +
                "... on NGPPublicUserLookupError { playerId } } }"

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("playerIds").beginArray()
            playerIds.forEach { writer.value(it) }
            writer.endArray()
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): List<Outcome> =
            (data["publicPlayers"] as List<Map<String, Any?>>?).orEmpty().map {
                Outcome(it["__typename"] as String?, it["playerId"] as String?, it["handle"] as String?)
            }
    }

    object Factory {
        /** Builds the players client; player-identity events go to [mslHelper]. */
        @JvmStatic
        fun create(
            userAgent: UserAgent,
            serviceAgent: com.netflix.mediaclient.service.PlayersAgent,
            mslHelper: com.netflix.msl.client.MslHelper,
            logger: com.netflix.games.b.GamesLogger
        ): PlayersClient = BackendPlayersClient(userAgent, com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger(mslHelper), logger)
    }
}
