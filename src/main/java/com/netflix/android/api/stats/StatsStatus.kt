/*
 * Tells an unknown stat name apart from a known stat with no value, and network failures from
 * other failures.
 */
package com.netflix.android.api.stats

/** Outcome of a stats request. */
enum class StatsStatus {
    OK,
    ERROR_UNKNOWN_STAT,
    ERROR_STAT_VALUE_NOT_FOUND,
    ERROR_UNAVAILABLE,
    ERROR_NETWORK,
    ERROR_UNKNOWN
}
