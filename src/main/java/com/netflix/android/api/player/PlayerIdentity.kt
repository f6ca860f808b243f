/*
 * playerId is never null in Kotlin; the handle may be null.
 */
package com.netflix.android.api.player

/** A player as other players see it: the player id and, once chosen, the public handle. */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
