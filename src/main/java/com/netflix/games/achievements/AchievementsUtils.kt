/*
 * Static helpers reached as AchievementsUtils.RepoHelpers: a debug log line under the Achievements
 * tag, and wrapping epoch milliseconds in a java.util.Date, so 0 gives the epoch itself. From Java
 * they need the Companion qualifier, as they have no @JvmStatic.
 */
package com.netflix.games.achievements

import com.netflix.mediaclient.Log
import java.util.Date

class AchievementsUtils {
    class RepoHelpers {
        companion object {
            private const val TAG = "Achievements"

            /** Marks in the log that the achievements repo is being looked up. */
            fun logRepoLookup() {
                Log.d(TAG, "Looking up the achievements repo")
            }

            /** Epoch milliseconds to a date. */
            fun toDate(millis: Long): Date = Date(millis)
        }
    }
}
