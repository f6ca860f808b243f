/*
 * Gives the stats code one clock and two builders of AggregatedStatResult, one with a stat and one
 * without.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus

/**
 * The stats clock and the builders of stats results.
 */
internal object StatResults {
    /** Now, in milliseconds since the epoch. */
    fun now(): Long = System.currentTimeMillis()

    fun result(status: StatsStatus, stat: AggregatedStat): Stats.AggregatedStatResult =
        Stats.AggregatedStatResult(status, stat)

    /** Results that carry no stat. */
    object NoStat {
        // The stat is always null here; StatLookup uses this for every non-OK status.
        fun result(status: StatsStatus): Stats.AggregatedStatResult = Stats.AggregatedStatResult(status, null)
    }
}
