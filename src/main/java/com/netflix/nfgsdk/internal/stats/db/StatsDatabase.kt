package com.netflix.nfgsdk.internal.stats.db

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; AuthFailureError reaches the stats through statsDao().
 */
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): JSONException
}
