/*
 * Opens the per-profile stats database, wraps its DAO, and tells the optional listener what the
 * database holds. The constructor deletes the database file when no encryption key exists, builds
 * the database through the key manager, then blocks on the IO dispatcher while the listener
 * receives every profile's stats. Inserts and replacements call the listener again; saves and
 * retry updates do not.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.stats.StatResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * This class manages the encrypted `stats` database, per profile.
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val listener: com.netflix.nfgsdk.internal.stats.a.StatsListener?
) {
    /**
     * The same name is used for the delete and the build, so both always refer to the same file.
     */
    private val databaseName = "stats_db"
    private val keyName = "stats_encryption_key"
    private val encryptionKeyManager =
        com.netflix.nfgsdk.internal.e.e.DatabaseKeyManager(context, keyName)
    private val database: StatsDatabase
    private val statsDao: StatsDao

    init {
        // check for the encryption key
        if (!encryptionKeyManager.hasKey()) {
            // there is no key: delete the encrypted database
            Log.v(
                "nf_StatsDatabaseManager",
                "Database key not found. Clear stats database."
            )
            // Deleted here, before the database is opened below, not later on another thread.
            context.deleteDatabase(databaseName)
        }

        database = encryptionKeyManager.ensureKey(
            Room.databaseBuilder(
                context,
                StatsDatabase::class.java,
                databaseName
            )
        ).build()
        statsDao = database.statsDao()

        // The constructor blocks until the listener has received every profile's stats.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    /**
     * Returns at most 25 stats per call, oldest timestamp first.
     */
    fun getStats(profileGuid: String): List<Stat> = statsDao.getStats(
        profileGuid,
        25
    )

    fun getAllStats(profileGuid: String): List<Stat> =
        statsDao.getAllStats(profileGuid)

    /**
     * A firstSyncTimestamp of 0 means unset: the first update stamps it, and later updates keep
     * it.
     */
    fun updateStat(stat: Stat) {
        // Example: a stat with firstSyncTimestamp 0 is stored with the current time, and one with
        // 1700 keeps 1700.
        val firstSyncTimestamp = if (stat.firstSyncTimestamp == 0L) {
            StatResults.now()
        } else {
            stat.firstSyncTimestamp
        }
        // Prefix ++ also changes the passed object: retries 2 is stored as 3 and stat.retries
        // becomes 3.
        statsDao.updateStat(stat.uniqueKey, ++stat.retries, firstSyncTimestamp)
    }

    /**
     * The listener is called even when the key already existed and 0 rows were inserted.
     */
    fun insertStat(stat: Stat): Int {
        // Runs after the insert, so the listener gets the profile's stats with the new one.
        return statsDao.insertStat(stat).also { notifyListener(stat.profileGuid) }
    }

    /**
     * Replaces any stat with the same key and does not call the listener.
     */
    fun saveStat(stat: Stat) {
        statsDao.saveStat(stat)
    }

    fun getProfileGuids(): List<String> = statsDao.getProfileGuids()

    /**
     * Runs on the caller's thread and calls the listener there, except during init, where it runs
     * under Dispatchers.IO.
     */
    private fun notifyListener(profileGuid: String? = null) {
        // Null means stats for all profiles.
        val stats = when (profileGuid) {
            null -> statsDao.getAllProfilesStats()
            else -> statsDao.getAllStats(profileGuid)
        }
        listener?.onStats(stats)
    }

    fun replaceStats(statList: MutableList<Stat>) {
        // The listener gets the stats as they were before the replacement.
        notifyListener()
        statsDao.replaceStats(statList)
    }
}
