/*
 * Lookups answer through GetPlayerIdentitiesCallback rather than a return value, so callers must
 * wait for the callback. A result carries one request-wide RequestStatus, and per requested id a
 * PlayerIdentityStatus with an optional identity.
 */
package com.netflix.android.api.player

/** The player identity API: the current player and lookups of other players by id. */
interface NetflixPlayerIdentity {
    val currentPlayer: PlayerIdentity?

    fun getPlayerIdentities(playerIds: MutableList<String>, callback: GetPlayerIdentitiesCallback)

    interface GetPlayerIdentitiesCallback {
        fun onGetPlayerIdentities(result: GetPlayerIdentitiesResult)
    }

    /** Results by requested player id; null when the request itself failed. */
    class GetPlayerIdentitiesResult(
        val identities: Map<String, PlayerIdentityResult>?,
        val status: RequestStatus,
        val message: String?
    ) {
        /**
         * Prints status and message first, then the map, whose entries print through
         * PlayerIdentityResult's own toString.
         */
        override fun toString() = "GetPlayerIdentitiesResult(status=$status, message=$message, identities=$identities)"
    }

    class PlayerIdentityResult(val status: PlayerIdentityStatus, val identity: PlayerIdentity?) {
        /**
         * When identity is null, the id and the handle both print as null.
         */
        override fun toString() = "PlayerIdentityResult(status=$status, playerId=${identity?.playerId}, handle=${identity?.handle})"
    }
}
