/*
 * Builds the MSL client through a runtime class lookup and forwards player-identity events to the
 * shared Logger. createMslClient resolves an implementation class, calls its two-argument
 * constructor with the key store and device config, and returns the new object as MslClient. Where
 * reflection wrapped a failure, the wrapped error is what surfaces. send is the only instance
 * member, and the class holds no state.
 */
package com.netflix.msl.client

import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent

class MslHelper : com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityEventSender {
    
    override fun send(event: DiscreteEvent) {
        // Each event goes straight to Logger.INSTANCE with no filtering or buffering.
        Logger.INSTANCE.logEvent(event)
    }
    
    companion object {
        /**
         * JvmStatic lets Java callers write MslHelper.createMslClient(...) without going through
         * Companion.
         */
        @JvmStatic
        fun createMslClient(
            keyStore: com.netflix.msl.client.e.MslKeyStore,
            deviceConfig: com.netflix.msl.client.e.DeviceMslConfig
        ): MslClient {
            // The try is an expression whose value is the new instance, and its catch branch
            // always throws, so it never supplies a value.
            return try {
                // The implementation class is resolved reflectively
                val clazz = com.netflix.mediaclient.c.HiddenClassLookup.lookUpClass(
                    42 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                ) as Class<*>
                // The constructor must take exactly (MslKeyStore, DeviceMslConfig) in this order, or
                // lookup fails and is rethrown below.
                val constructor = clazz.getDeclaredConstructor(
                    com.netflix.msl.client.e.MslKeyStore::class.java,
                    com.netflix.msl.client.e.DeviceMslConfig::class.java
                )
                // The cast to MslClient applies to the whole try expression, so an instance of
                // another type throws ClassCastException outside the catch and is not unwrapped.
                constructor.newInstance(keyStore, deviceConfig)
            } catch (e: Throwable) {
                // Reflection wraps constructor exceptions, so the cause is rethrown to give
                // callers the original error. Throwables with no cause are rethrown as they are.
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            } as MslClient
        }
    }
}
