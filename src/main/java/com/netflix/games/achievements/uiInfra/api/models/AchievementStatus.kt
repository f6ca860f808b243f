/*
 * Models whether an achievement is unlocked or locked and defines one shared ordering for both.
 * Each variant delegates compareTo to compareStatus and then to StatusOrder. StatusOrder puts
 * unlocked before locked, the newest unlock first, and non-hidden locked before hidden. Equality
 * covers every constructor field, but ordering ignores isNotified and the lock type, so compare
 * can return 0 for unequal statuses.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {

    /**
     * unlockedDate may be null, and such entries sort after every dated unlock.
     */
    class Unlocked(val unlockedDate: Date?, private val isNotified: Boolean) : AchievementStatus {
        override fun compareStatus(other: AchievementStatus) = StatusOrder.compare(this, other)

        override fun compareTo(other: AchievementStatus) = compareStatus(other)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unlocked) return false

            if (unlockedDate != other.unlockedDate) return false
            if (isNotified != other.isNotified) return false

            return true
        }

        override fun hashCode(): Int {
            var result = unlockedDate?.hashCode() ?: 0
            result = 31 * result + (if (isNotified) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Unlocked(unlockedDate=$unlockedDate, isNotified=$isNotified)"
        }
    }

    /**
     * With no arguments, a Locked status uses the default lock type and is not hidden.
     */
    class Locked(private val type: LockType = LockType.Default.NoConnectionError, val hidden: Boolean = false) : AchievementStatus {
        override fun compareStatus(other: AchievementStatus) = StatusOrder.compare(this, other)

        override fun compareTo(other: AchievementStatus) = compareStatus(other)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Locked) return false

            if (type != other.type) return false
            if (hidden != other.hidden) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (if (hidden) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Locked(type=$type, hidden=$hidden)"
        }
    }

    fun compareStatus(other: AchievementStatus): Int

    object StatusOrder {
        /**
         * Returns a negative value when status should come first, a positive value when it should
         * come after, and 0 when they tie. The branches are tested in order.
         */
        fun compare(status: AchievementStatus, other: AchievementStatus): Int {
            /* unlocked before locked */
            return if (status is Unlocked && other is Locked) {
                -1
            } else if (status is Locked && other is Unlocked) {
                1
            } else if (status is Unlocked && other is Unlocked) {
                // Dated unlocks come before undated ones. Between two dates, the result of
                // Date.compareTo is negated so the later date sorts first. If status is newer,
                // compareTo gives 1 and this returns -1.
                when {
                    status.unlockedDate == null && other.unlockedDate == null -> 0
                    status.unlockedDate != null && other.unlockedDate == null -> -1
                    // This branch is reached only when status has no date and other has one, so
                    // status goes after.
                    status.unlockedDate == null -> 1
                    else -> -status.unlockedDate!!.compareTo(other.unlockedDate!!)
                }
            } else if (status is Locked && other is Locked) {
                /* not hidden before hidden */
                when {
                    // Equal hidden flags tie at 0. Otherwise the non-hidden one comes first, so
                    // non-hidden against hidden gives -1.
                    status.hidden == other.hidden -> 0
                    !status.hidden -> -1
                    else -> 1
                }
            } else 0 /* compare can't happen */
        }
    }
}
