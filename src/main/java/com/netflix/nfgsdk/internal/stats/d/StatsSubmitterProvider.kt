/*
 * Keeps one StatsSubmitter in a companion field, created on the first request.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

internal class StatsSubmitterProvider {
    companion object {
        /**
         * Anyone can read it, but only getOrCreate sets it, and it is never set back to null.
         */
        var existing: StatsSubmitter? = null
            private set

        /**
         * Once an instance exists, the arguments of later calls are not used, so the first
         * caller's statList and token stay.
         */
        fun getOrCreate(
            userAgent: UserAgent,
            statList: List<Stat>,
            fallbackToken: String?
        ): StatsSubmitter {
            // Returns the held instance if set; otherwise builds a new one and holds it.
            return existing ?: StatsSubmitterImpl(
                userAgent,
                statList,
                fallbackToken
            ).also { existing = it }
        }
    }
}
