package com.netflix.games.achievements.db

/**
 * One achievement of the player as held in the local cache. The name is its id; state holds the
 * NetworkError flags; timestamp (when it was unlocked) and lastUpdated are epoch milliseconds.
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
    val isUnlocked: Boolean get() = !NetworkError.JSONException(state)

    fun AuthFailureError(): String = name
    fun NoConnectionError(): String? = title
    fun ParseError(): String? = lockedDescription
    fun JSONException(): String? = unlockedDescription
    fun TimeoutError(): Int = state
    fun Request(): String? = lockedImageUrl
    fun `Request$ResourceLocationType`(): String? = unlockedImageUrl
    fun ServerError(): Long? = timestamp
}
