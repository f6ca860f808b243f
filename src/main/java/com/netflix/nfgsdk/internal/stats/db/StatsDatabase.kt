package com.netflix.nfgsdk.internal.stats.db

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; StatsDatabaseManager reaches the stats through statsDao().
 */
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao
}
