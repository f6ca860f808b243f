package com.netflix.games.a

/**
 * The players client: the current player, and public player lookups by id.
 */
interface JSONException {
    /** The current player, or null with no signed-in profile holding a gamer id. */
    fun NetworkError(): NetworkError?

    /** Looks the players up; the callback gets the per-id results and the request status. */
    fun ParseError(playerIds: List<String>, callback: (NoConnectionError) -> Unit)
}
