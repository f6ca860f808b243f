package com.netflix.nfgsdk.internal.i

/**
 * The game's play session.
 */
interface GameSession {
    /** The current gameplay session id, or null before the first start. */
    fun gameplaySessionId(): String?
}
