package com.netflix.games.a

/** A player as the players service returns it: id and public handle. */
class NetworkError(private val playerId: String, private val handle: String?) {
    fun NoConnectionError(): String = playerId

    fun NetworkError(): String? = handle

    override fun toString() = "Player(playerId=$playerId, handle=$handle)"
}
