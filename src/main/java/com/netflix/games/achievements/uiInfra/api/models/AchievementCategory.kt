/*
 * A fixed set of three categories, used in AchievementFilter's list.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * Achievement category a filter can ask for; an achievement belongs to exactly one of them by its
 * state.
 */
enum class AchievementCategory {
    UNLOCKED, LOCKED, HIDDEN
}
