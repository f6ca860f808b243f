package com.netflix.games.achievements.uiInfra.api

class JSONException(
    val categories: List<com.netflix.games.achievements.uiInfra.api.models.JSONException> = emptyList()
) {
    /**
     * Equality and hash use only categories, so filters holding the same categories in the same
     * order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JSONException) return false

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
