/*
 * Immutable pair of id and handle; toString feeds the players lookup log line.
 */
package com.netflix.games.a

/** A player as the players service returns it: id and public handle. */
class Player(private val playerId: String, private val handle: String?) {
    fun playerId(): String = playerId

    fun handle(): String? = handle

    override fun toString() = "Player(playerId=$playerId, handle=$handle)"
}
