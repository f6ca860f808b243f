package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.r0
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.stats.NoConnectionError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * This class manages the encrypted `stats` database, per profile.
 */
internal class AuthFailureError(
    private val context: Context,
    private val listener: com.netflix.nfgsdk.internal.stats.a.JSONException?
) {
    private val databaseName = "stats_db"
    private val keyName = "stats_encryption_key"
    private val encryptionKeyManager =
        com.netflix.nfgsdk.internal.e.e.AuthFailureError(context, keyName)
    private val database: StatsDatabase
    private val statsDao: JSONException

    init {
        // check for the encryption key
        if (!encryptionKeyManager.JSONException()) {
            // there is no key: delete the encrypted database
            Log.verbose(
                "nf_StatsDatabaseManager",
                "Database key not found. Clear stats database."
            )
            // Deleted here, before the database is opened below, not later on another thread.
            context.deleteDatabase(databaseName)
        }

        database = encryptionKeyManager.ParseError(
            r0.a(
                context,
                StatsDatabase::class.java,
                databaseName
            )
        ).a() as StatsDatabase
        statsDao = database.statsDao()

        // The constructor blocks until the listener has received every profile's stats.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    fun getStats(profileGuid: String): List<Stat> = statsDao.AuthFailureError(
        profileGuid,
        25
    )

    fun getAllStats(profileGuid: String): List<Stat> =
        statsDao.JSONException(profileGuid)

    /**
     * A firstSyncTimestamp of 0 means unset: the first update stamps it, and later updates keep
     * it.
     */
    fun updateStat(stat: Stat) {
        val firstSyncTimestamp = if (stat.firstSyncTimestamp == 0L) {
            NoConnectionError.AuthFailureError()
        } else {
            stat.firstSyncTimestamp
        }
        // Prefix ++ also changes the passed object: retries 2 is stored as 3 and stat.retries
        // becomes 3.
        statsDao.NoConnectionError(stat.uniqueKey, ++stat.retries, firstSyncTimestamp)
    }

    fun insertStat(stat: Stat): Int {
        // Runs after the insert, so the listener gets the profile's stats with the new one.
        return statsDao.AuthFailureError(stat).also { notifyListener(stat.profileGuid) }
    }

    fun saveStat(stat: Stat) {
        statsDao.ParseError(stat)
    }

    fun getProfileGuids(): List<String> = statsDao.AuthFailureError()

    private fun notifyListener(profileGuid: String? = null) {
        // Null means stats for all profiles.
        val stats = when (profileGuid) {
            null -> statsDao.NoConnectionError()
            else -> statsDao.JSONException(profileGuid)
        }
        listener?.NoConnectionError(stats)
    }

    fun replaceStats(statList: MutableList<Stat>) {
        // The listener gets the stats as they were before the replacement.
        notifyListener()
        statsDao.NoConnectionError(statList)
    }
}
