/*
 * Gives GameplaySession the id of its current play session. A new random UUID is made only when
 * start() finds no session, or finds one that has been stopped too long. All three members
 * synchronize on the instance, so sessionId and stoppedAt are always read and changed together.
 */
package com.netflix.msl.client.error

import com.netflix.mediaclient.service.user.PinTokenStore
import java.util.UUID

/**
 * Tracks the gameplay session id. The first start opens a session, and so does a start after the
 * game was stopped for longer than [SESSION_TIMEOUT_MS]; any other start resumes the session.
 */
class SessionTracker {
    private var sessionId: String? = null
    private var stoppedAt = 0L

    /** Start: open a new session or resume the current one. */
    @Synchronized
    fun start() {
        // For example, with a stop at 1,000,000 and a start at 2,900,000, the gap of 1,900,000
        // exceeds 1,800,000, so a new id is made. A start at 2,700,000 instead resumes the
        // session.
        if (sessionId == null || (stoppedAt > 0L && PinTokenStore.currentTimeMillis() - stoppedAt > SESSION_TIMEOUT_MS)) {
            sessionId = UUID.randomUUID().toString()
        }
        // Clearing the mark means the next stop records a fresh time.
        stoppedAt = 0L
    }

    /** The current session id, null before the first start. */
    @Synchronized
    fun getSessionId(): String? = sessionId

    /** Stop: the session may be resumed until the timeout has passed. */
    @Synchronized
    fun stop() {
        // Only the first stop after a start records its time, so repeated stops do not push the
        // timeout back. A stop before any start is ignored.
        if (sessionId != null && stoppedAt == 0L) {
            stoppedAt = PinTokenStore.currentTimeMillis()
        }
    }

    companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000, thirty minutes in milliseconds.
         */
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
    }
}
