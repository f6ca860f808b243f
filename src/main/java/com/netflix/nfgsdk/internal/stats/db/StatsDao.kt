package com.netflix.nfgsdk.internal.stats.db

/**
 * The stats table's queries.
 */
interface JSONException {
    /** A profile's oldest stats, at most [limit]. */
    fun AuthFailureError(profileGuid: String, limit: Int): List<Stat>

    fun JSONException(profileGuid: String): List<Stat>

    fun NoConnectionError(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    /** Inserts a stat whose key is new; returns the number of rows inserted. */
    fun AuthFailureError(stat: Stat): Int

    /** Inserts or replaces a stat by its key. */
    fun ParseError(stat: Stat)

    fun AuthFailureError(): List<String>

    fun NoConnectionError(): List<Stat>

    /** Replaces every stat with [stats], in one transaction. */
    fun NoConnectionError(stats: List<Stat>)
}
