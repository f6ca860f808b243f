/*
 * Each constant is its own bit, from 1 up to 64, so flags combine with or, and each helper masks
 * out one of them. State 5 is LOCKED plus NOTIFIED: isLocked and isNotified give true, and
 * isHidden gives false.
 */
package com.netflix.games.achievements.db

/**
 * Bit flags of AchievementEntry.state.
 */
class AchievementState {
    companion object {
        const val LOCKED = 1
        const val HIDDEN = 1 shl 1
        const val NOTIFIED = 1 shl 2
        const val REQUEST_FOR_UNLOCK = 1 shl 3
        const val AUTH_FOR_SERVER = 1 shl 4
        const val JSON_FOR_SERVER = 1 shl 5
        const val REQUEST_FOR_NOT_ALL_CAPS = 1 shl 6

        /** Locked. */
        fun isLocked(state: Int) = state and LOCKED != 0

        /** Hidden while locked. */
        fun isHidden(state: Int) = state and HIDDEN != 0

        /** The unlock was shown to the player. */
        fun isNotified(state: Int) = state and NOTIFIED != 0

        /**
         * Infix and binds tighter than !=, so each test reads as (state and FLAG) != 0 without
         * parentheses.
         */
        fun requestForUnlock(state: Int) = state and REQUEST_FOR_UNLOCK != 0

        fun authForServer(state: Int) = state and AUTH_FOR_SERVER != 0

        fun jsonForServer(state: Int) = state and JSON_FOR_SERVER != 0

        fun requestForNotAllCaps(state: Int) = state and REQUEST_FOR_NOT_ALL_CAPS != 0
    }
}
