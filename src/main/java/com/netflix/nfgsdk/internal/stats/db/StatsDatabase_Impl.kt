/*
 * Builds the stats database directly on SQLiteOpenHelper at schema version 1. The helper creates
 * the stats table, and on upgrade it drops the table and creates it again. The DAO is built lazily
 * on the first statsDao call and runs raw SQL through that helper. Every read goes through one
 * select whose column order matches Stat's constructor, and every write goes through one
 * ContentValues builder.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The stats database over platform SQLite: one table, `stats`, keyed by uniqueKey.
 */
internal class StatsDatabase_Impl : StatsDatabase() {
    /**
     * Built on first use, so openHelper must be ready by the first statsDao call.
     */
    private val dao: StatsDao by lazy { Dao(openHelper) }

    override fun statsDao(): StatsDao = dao

    override fun createOpenHelper(context: Context, name: String): SQLiteOpenHelper =
        object : SQLiteOpenHelper(context, name, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS stats (uniqueKey TEXT NOT NULL PRIMARY KEY, " +
                        "profileGuid TEXT NOT NULL, name TEXT NOT NULL, value INTEGER NOT NULL, " +
                        "timestamp INTEGER NOT NULL, retries INTEGER NOT NULL, firstSyncTimestamp INTEGER NOT NULL)"
                )
            }

            /** Stats are only a cache of what is still to be sent, so a newer schema starts empty. */
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                db.execSQL("DROP TABLE IF EXISTS stats")
                onCreate(db)
            }
        }

    private class Dao(private val helper: SQLiteOpenHelper) : StatsDao {
        /**
         * Rows come back oldest timestamp first, and the limit is bound as text.
         */
        override fun getStats(profileGuid: String, limit: Int): List<Stat> =
            query("WHERE profileGuid = ? ORDER BY timestamp LIMIT ?", profileGuid, limit.toString())

        override fun getAllStats(profileGuid: String): List<Stat> = query("WHERE profileGuid = ? ORDER BY timestamp", profileGuid)

        override fun updateStat(uniqueKey: String, retries: Int, firstSyncTimestamp: Long) {
            helper.writableDatabase.execSQL(
                "UPDATE stats SET retries = ?, firstSyncTimestamp = ? WHERE uniqueKey = ?",
                arrayOf<Any>(retries, firstSyncTimestamp, uniqueKey)
            )
        }

        /**
         * A key already in the table is left unchanged and gives 0; a new key gives 1.
         */
        override fun insertStat(stat: Stat): Int =
            if (helper.writableDatabase.insertWithOnConflict("stats", null, values(stat), SQLiteDatabase.CONFLICT_IGNORE) == -1L) 0 else 1

        override fun saveStat(stat: Stat) {
            // REPLACE deletes any row with the same key and inserts the new one, so every column
            // is overwritten.
            helper.writableDatabase.insertWithOnConflict("stats", null, values(stat), SQLiteDatabase.CONFLICT_REPLACE)
        }

        override fun getProfileGuids(): List<String> =
            helper.readableDatabase.rawQuery("SELECT DISTINCT profileGuid FROM stats", null).use { cursor ->
                rows(cursor) { it.getString(0) }
            }

        override fun getAllProfilesStats(): List<Stat> = query("ORDER BY timestamp")

        override fun replaceStats(stats: List<Stat>) {
            val db = helper.writableDatabase
            // If any insert throws, for example on two stats that share a uniqueKey,
            // setTransactionSuccessful is skipped and endTransaction rolls back the delete, so the
            // old rows remain.
            db.beginTransaction()
            try {
                db.delete("stats", null, null)
                stats.forEach { db.insertOrThrow("stats", null, values(it)) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        private fun query(clause: String, vararg args: String): List<Stat> =
            helper.readableDatabase.rawQuery(
                "SELECT uniqueKey, profileGuid, name, value, timestamp, retries, firstSyncTimestamp FROM stats $clause", args
            ).use { cursor ->
                rows(cursor) {
                    // Column indices follow the SELECT list above, so the two must be changed
                    // together.
                    Stat(it.getString(0), it.getString(1), it.getString(2), it.getLong(3), it.getLong(4), it.getInt(5), it.getLong(6))
                }
            }

        /**
         * The sequence ends at the first null from row, so row must never return null; the NOT
         * NULL columns keep that true.
         */
        private fun <T> rows(cursor: Cursor, row: (Cursor) -> T): List<T> =
            generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList()

        /**
         * Keys must match the column names in the CREATE TABLE.
         */
        private fun values(stat: Stat) = ContentValues().apply {
            put("uniqueKey", stat.uniqueKey)
            put("profileGuid", stat.profileGuid)
            put("name", stat.name)
            put("value", stat.value)
            put("timestamp", stat.timestamp)
            put("retries", stat.retries)
            put("firstSyncTimestamp", stat.firstSyncTimestamp)
        }
    }
}
