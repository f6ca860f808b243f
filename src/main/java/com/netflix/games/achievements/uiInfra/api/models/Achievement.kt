/*
 * An immutable achievement record with value equality and a natural order for sorting. Equality
 * and hashing cover all five fields, while ordering reads only the status order from
 * AchievementStatus and then the title.
 */
package com.netflix.games.achievements.uiInfra.api.models

class Achievement(
    val achievementId: String,
    val localizedTitle: String,
    val localizedDescription: String,
    val imageUrl: String?,
    val status: AchievementStatus
) : Comparable<Achievement> {
    /**
     * Titles break ties only when the statuses compare as 0. For example, two locked, non-hidden
     * entries sort alphabetically by case-sensitive String.compareTo. A result of 0 therefore does
     * not imply equals.
     */
    override operator fun compareTo(other: Achievement): Int {
        var result = status.compareStatus(other.status)
        if (result == 0) {
            result = localizedTitle.compareTo(other.localizedTitle)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Achievement) return false

        if (achievementId != other.achievementId) return false
        if (localizedTitle != other.localizedTitle) return false
        if (localizedDescription != other.localizedDescription) return false
        if (imageUrl != other.imageUrl) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, using multiplier 31. A null imageUrl adds 0, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = achievementId.hashCode()
        result = 31 * result + localizedTitle.hashCode()
        result = 31 * result + localizedDescription.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Achievement(achievementId=$achievementId, localizedTitle=$localizedTitle, " +
                "localizedDescription=$localizedDescription, imageUrl=$imageUrl, " +
                "status=$status)"
    }
}
