/*
 * Declares the callback that receives a list of stats read from the database.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Told what the stats database holds: every profile's stats at start-up, or one profile's.
 */
interface StatsListener {
    fun onStats(stats: List<Stat>)
}
