/*
 * Defines the source of achievement entries: one-shot suspend calls to load entries and mark them
 * notified, and flows of entries and counts that the repository maps for the UI.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsService {
    suspend fun loadEntries(): List<AchievementEntry>
    fun counts(): Flow<AchievementCount>
    /**
     * Returns raw entries rather than Achievement models, and filters compare by their categories
     * list only.
     */
    fun entriesFor(category: AchievementFilter): Flow<List<AchievementEntry>>
    suspend fun markNotified(ids: List<String>)
    fun entriesFlow(): Flow<List<AchievementEntry>>
}
