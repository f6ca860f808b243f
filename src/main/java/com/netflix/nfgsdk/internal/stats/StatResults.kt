package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus

/**
 * The stats clock and the builders of stats results.
 */
internal object NoConnectionError {
    /** Now, in milliseconds since the epoch. */
    fun AuthFailureError(): Long = System.currentTimeMillis()

    fun JSONException(status: StatsStatus, stat: AggregatedStat): Stats.AggregatedStatResult =
        Stats.AggregatedStatResult(status, stat)

    /** Results that carry no stat. */
    object ParseError {
        fun ParseError(status: StatsStatus): Stats.AggregatedStatResult = Stats.AggregatedStatResult(status, null)
    }
}
