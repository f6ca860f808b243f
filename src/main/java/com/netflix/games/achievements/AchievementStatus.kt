/*
 * Each status carries a fixed integer code: OK is 0, and the four errors run from 1 to 4.
 */
package com.netflix.games.achievements

/**
 * Outcome of an achievements call.
 */
enum class AchievementStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(1),
    ERROR_NETWORK(2),
    ERROR_UNKNOWN_ACHIEVEMENT(3),
    ERROR_ARCHIVED_ACHIEVEMENT(4),
}
