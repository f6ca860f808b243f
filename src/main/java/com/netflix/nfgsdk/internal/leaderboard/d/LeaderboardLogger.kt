/*
 * Declares the leaderboard logging calls, one per request phase. Start and completion take the
 * service type and leaderboard name, and failure takes a status and the thrown error.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/**
 * Client-logging port of the leaderboard API: request started, completed and failed.
 */
interface LeaderboardLogger {
    fun logRequestCompleted(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun logRequestStarted(requestType: LeaderboardService, leaderboardName: String)

    fun logRequestFailed(status: LeaderboardStatus, throwable: Throwable)
}
