/*
 * Holds the categories a filter asks for, and holds none by default. Its equality, hash code and
 * text form all come from that one list.
 */
package com.netflix.games.achievements.uiInfra.api

class AchievementFilter(
    val categories: List<com.netflix.games.achievements.uiInfra.api.models.AchievementCategory> = emptyList()
) {
    /**
     * Equality and hash use only categories, so filters holding the same categories in the same
     * order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementFilter) return false

        // List equality depends on order, so [UNLOCKED, LOCKED] and [LOCKED, UNLOCKED] count as
        // different filters.
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        return categories.hashCode()
    }

    override fun toString(): String {
        return "AchievementFilter(categories=$categories)"
    }
}
