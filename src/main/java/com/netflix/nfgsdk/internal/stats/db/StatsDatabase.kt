package com.netflix.nfgsdk.internal.stats.db

import androidx.room.s0

/**
 * Room generates the implementation; StatsDatabaseManager reaches the stats through statsDao().
 */
abstract class StatsDatabase : s0() {
    abstract fun statsDao(): StatsDao
}
