package com.netflix.nfgsdk.internal.i

/**
 * The game's play session.
 */
interface NetworkError {
    /** The current gameplay session id, or null before the first start. */
    fun sendPriority(): String?
}
