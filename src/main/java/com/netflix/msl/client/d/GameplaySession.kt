/*
 * Measures a game's play time and reports it as start, stop and heartbeat events on the lifecycle
 * events path. start() lets SessionTracker open or resume a session and opens a timing interval.
 * stop() reports the running total and then folds the interval into accumulatedDuration, and
 * heartbeat() reports the total without changing anything. The tracker alone decides whether play
 * continues a session, and a change of id is what zeroes the stored total. Calls are expected in
 * the order start, any number of heartbeats, then stop.
 */
package com.netflix.msl.client.d

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NullSafeStrings

class GameplaySession : com.netflix.nfgsdk.internal.i.GameSession {
    
    private val logTag = "nf_game_play"

    private val lifecycleEventsPath = "games/lifecycleevents"

    /**
     * Each session object owns its own tracker, so two GameplaySession instances track sessions
     * independently.
     */
    private val sessionTracker: com.netflix.msl.client.error.SessionTracker = com.netflix.msl.client.error.SessionTracker()

    /**
     * This is the tracker's id as copied in start(). Events and log lines carry this copy, while
     * gameplaySessionId() asks the tracker directly.
     */
    private var sessionId: String? = null
    /**
     * A startTime of 0 means no interval is running. Elapsed time is accumulatedDuration plus the
     * time since startTime whenever startTime is above 0.
     */
    private var startTime: Long = 0L
    /**
     * Play time from finished intervals of the current session. stop() adds to it, and start()
     * zeroes it only when the session id changes.
     */
    private var accumulatedDuration: Long = 0L

    companion object {

        @JvmStatic
        fun bindClient(client: com.netflix.msl.client.MslClientConfig): MslClientBinding {
            client.getDebugContext()
            client.getDebugContext()
            // The binding returns this same config from getClientConfig().
            return DefaultMslClientBinding(client)
        }
    }

    fun start() {
        // The tracker must start before its id is read below, because its start() is where a
        // session is opened or resumed.
        sessionTracker.start()

        startTime = com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis()

        // the accumulated play time is reset only when the tracker reports a different session
        if (!NullSafeStrings.safeEquals(sessionTracker.getSessionId(), sessionId)) {
            // For example, a start, then a stop after 5000, then a start within the tracker's
            // timeout keeps the same id, so the total stays 5000. A start after the timeout gets a
            // new id and drops the total to 0.
            accumulatedDuration = 0L
            // Taking the tracker's session id here tags the later start, stop and heartbeat events
            // with it.
            sessionId = sessionTracker.getSessionId()
        }

        Logger.INSTANCE.logPriorityEvent(GameplayStart(sessionId), lifecycleEventsPath)
        // startTime was set just above, so the logged duration is the stored total plus almost
        // nothing.
        Log.i(logTag, "start - sessionId: $sessionId, duration: ${accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime} else { 0L }}")
    }

    fun getTrackedSessionId(): String? {
        return sessionTracker.getSessionId()
    }

    /**
     * Because it reads the tracker, the result is null before the first start().
     */
    override fun gameplaySessionId(): String? = getTrackedSessionId()

    /**
     * A stop with no running interval (startTime 0) reports the stored total and leaves it
     * unchanged.
     */
    fun stop() {
        Log.i(logTag, "stop -  sessionId: $sessionId, duration: ${accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime} else { 0L }}")

        // Stopping the tracker records the stop time, which the next start() compares against the
        // session timeout.
        sessionTracker.stop()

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

    fun heartbeat() {
        // Reads the total without changing state, so heartbeats can repeat any number of times.
        val duration = accumulatedDuration + if(startTime > 0) { com.netflix.mediaclient.service.user.PinTokenStore.currentTimeMillis() - startTime } else { 0L }

        // Heartbeats go to the same path as the start and stop events.
        Logger.INSTANCE.logPriorityEvent(GameHeartbeat(duration, sessionId), lifecycleEventsPath)

        Log.i(logTag, "heartbeat - sessionId: $sessionId, duration: $duration")
    }
}
