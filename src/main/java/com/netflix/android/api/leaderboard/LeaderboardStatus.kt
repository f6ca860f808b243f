/*
 * Each constant carries a fixed integer: 0 for OK, then 1 to 5 for the errors in declaration
 * order.
 */
package com.netflix.android.api.leaderboard

/** Outcome of a leaderboard request, with the number reported for it. */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(1),
    ERROR_NETWORK(2),
    ERROR_PLATFORM_NOT_INITIALIZED(3),
    ERROR_LIMIT_EXCEEDED(4),
    ERROR_LEADERBOARD_NOT_FOUND(5)
}
