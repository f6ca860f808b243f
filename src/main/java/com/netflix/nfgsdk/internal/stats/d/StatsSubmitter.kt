package com.netflix.nfgsdk.internal.stats.d

import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Sends pending stats to the backend.
 */
internal interface StatsSubmitter {
    /** Returns the stats the backend accepted. */
    suspend fun submit(): List<Stat>
}
