/*
 * Holds a player id and a handle that may be null as read-only PlayerIdentity properties, with no
 * checks on either value.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

/**
 * Plain holder for a player id and a handle that may be null.
 */
class SimplePlayerIdentity(playerId: String, handle: String?) : PlayerIdentity {
    override val playerId = playerId
    override val handle = handle
}
