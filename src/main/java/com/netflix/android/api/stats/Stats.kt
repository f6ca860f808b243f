package com.netflix.android.api.stats

/** The stats API's result types. */
interface Stats {
    /** The aggregated stat is null unless the status is OK. */
    data class AggregatedStatResult(val status: StatsStatus, val aggregatedStat: AggregatedStat?)
}
