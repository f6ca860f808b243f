package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/**
 * Client-logging port of the leaderboard API: request started, completed and failed.
 */
interface ParseError {
    fun NoConnectionError(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun ParseError(requestType: LeaderboardService, leaderboardName: String)

    fun NoConnectionError(status: LeaderboardStatus, throwable: Throwable)
}
