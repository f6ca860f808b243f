/*
 * Holds one stat record, whose retry count and first sync timestamp both start at zero unless
 * given.
 */
package com.netflix.nfgsdk.internal.stats.db

data class Stat(
    var uniqueKey: String,
    var profileGuid: String,
    var name: String,
    var value: Long,
    var timestamp: Long,
    var retries: Int = 0,
    var firstSyncTimestamp: Long = 0L
) {

    /**
     * Renders all seven fields as one pipe-delimited table row, in declaration order.
     */
    override fun toString() =
        "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
}
