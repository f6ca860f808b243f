package com.netflix.games.a

/**
 * The players client: the current player, and public player lookups by id.
 */
interface PlayersClient {
    /** The current player, or null with no signed-in profile holding a gamer id. */
    fun currentPlayer(): Player?

    /** Looks the players up; the callback gets the per-id results and the request status. */
    fun getPlayers(playerIds: List<String>, callback: (GetPlayersResult) -> Unit)
}
