/*
 * Immutable cache row: AchievementsQuery builds it with only the LOCKED and HIDDEN bits, and
 * AchievementCache adds NOTIFIED through copy. The name-style functions return the property
 * values; progress and lastUpdated have no such function.
 */
package com.netflix.games.achievements.db

/**
 * One achievement of the player as held in the local cache. The name is its id; state holds the
 * AchievementState flags; timestamp (when it was unlocked) and lastUpdated are epoch milliseconds.
 */
data class AchievementEntry(
    val name: String,
    val state: Int,
    val title: String? = null,
    val lockedDescription: String? = null,
    val unlockedDescription: String? = null,
    val lockedImageUrl: String? = null,
    val unlockedImageUrl: String? = null,
    val progress: Int? = null,
    val timestamp: Long? = null,
    val lastUpdated: Long? = null,
) {
    /**
     * Reads only the LOCKED bit, so state 2 (HIDDEN alone) counts as unlocked, while state 3 is
     * locked.
     */
    val isUnlocked: Boolean get() = !AchievementState.isLocked(state)

    fun name(): String = name
    fun title(): String? = title
    fun lockedDescription(): String? = lockedDescription
    fun unlockedDescription(): String? = unlockedDescription
    fun state(): Int = state
    fun lockedImageUrl(): String? = lockedImageUrl
    fun unlockedImageUrl(): String? = unlockedImageUrl
    fun timestamp(): Long? = timestamp
}
