/*
 * BackendPlayersClient sets the player only with status OK and leaves it null for NOT_FOUND and
 * UNAVAILABLE. The enum is reached as PlayerResult.Lookup.Status.
 */
package com.netflix.games.a

/** The lookup result for one requested player: its status and, when found, the player. */
class PlayerResult(private val status: Lookup.Status, private val player: Player?) {
    fun status(): Lookup.Status = status

    fun player(): Player? = player

    override fun toString() = "PlayerResult(status=$status, player=$player)"

    class Lookup {
        enum class Status {
            OK,
            NOT_FOUND,
            UNAVAILABLE
        }
    }
}
