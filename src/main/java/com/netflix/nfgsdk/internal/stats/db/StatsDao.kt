/*
 * Declares the stats table's reads and writes, keyed by a stat's uniqueKey and grouped by
 * profileGuid.
 */
package com.netflix.nfgsdk.internal.stats.db

/**
 * The stats table's queries.
 */
interface StatsDao {
    /** A profile's oldest stats, at most [limit]. */
    fun getStats(profileGuid: String, limit: Int): List<Stat>

    fun getAllStats(profileGuid: String): List<Stat>

    /**
     * Changes only retries and firstSyncTimestamp of the stat with that key.
     */
    fun updateStat(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    /** Inserts a stat whose key is new; returns the number of rows inserted. */
    fun insertStat(stat: Stat): Int

    /** Inserts or replaces a stat by its key. */
    fun saveStat(stat: Stat)

    fun getProfileGuids(): List<String>

    fun getAllProfilesStats(): List<Stat>

    /** Replaces every stat with [stats], in one transaction. */
    fun replaceStats(stats: List<Stat>)
}
