package com.netflix.msl.client.d

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NullSafeStrings

class NetworkError : com.netflix.nfgsdk.internal.i.NetworkError {
    
    private val logTag = "nf_game_play"

    private val lifecycleEventsPath = "games/lifecycleevents"

    private val sessionTracker: com.netflix.msl.client.error.ParseError = com.netflix.msl.client.error.ParseError()

    private var sessionId: String? = null
    /**
     * A startTime of 0 means no interval is running. Elapsed time is accumulatedDuration plus the
     * time since startTime whenever startTime is above 0.
     */
    private var startTime: Long = 0L
    private var accumulatedDuration: Long = 0L

    companion object {

        @JvmStatic
        fun NoConnectionError(e: com.netflix.msl.client.AuthFailureError): AuthFailureError {
            e.EventSender()
            e.EventSender()
            return JSONException(e)
        }
    }

    fun AuthFailureError() {
        sessionTracker.NetworkError()

        startTime = com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis()

        // the accumulated play time is reset only when the tracker reports a different session
        if (!NullSafeStrings.safeEquals(sessionTracker.AuthFailureError(), sessionId)) {
            accumulatedDuration = 0L
            // Taking the tracker's session id here tags the later start, stop and heartbeat events
            // with it.
            sessionId = sessionTracker.AuthFailureError()
        }

        Logger.INSTANCE.logPriorityEvent(GameplayStart(sessionId), lifecycleEventsPath)
        Log.info(logTag, "start - sessionId: $sessionId, duration: ${accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime} else { 0L }}")
    }

    fun NetworkError(): String? {
        return sessionTracker.AuthFailureError()
    }

    override fun sendPriority(): String? = NetworkError()

    fun ParseError() {
        Log.info(logTag, "stop -  sessionId: $sessionId, duration: ${accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime} else { 0L }}")

        sessionTracker.ParseError()

        Logger.INSTANCE.logPriorityEvent(
                GameplayStop((
                        accumulatedDuration+
                        if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime} else { 0L }),
                        sessionId
                ), lifecycleEventsPath)

        // This is folded in only after the stop event, which already reports the running interval.
        // For example, 5000 accumulated plus 2000 since start reports 7000 and leaves 7000 stored.
        accumulatedDuration += if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime } else { 0L }
        // Zero keeps a repeated stop or a later heartbeat from counting the same interval again.
        startTime = 0L
    }

    fun NoConnectionError() {
        // Reads the total without changing state, so heartbeats can repeat any number of times.
        val duration = accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime } else { 0L }

        Logger.INSTANCE.logPriorityEvent(GameHeartbeat(duration, sessionId), lifecycleEventsPath)

        Log.info(logTag, "heartbeat - sessionId: $sessionId, duration: $duration")
    }
}
