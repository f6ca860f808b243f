/*
 * Declares the single send method that receives each discrete player identity event.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Where the player identity API sends its client-logging events.
 */
interface PlayerIdentityEventSender {
    fun send(event: DiscreteEvent)
}
