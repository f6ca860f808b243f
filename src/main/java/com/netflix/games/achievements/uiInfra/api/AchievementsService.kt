package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.i3.c_2

interface AchievementsService {
    suspend fun loadEntries(): List<AchievementEntry>
    fun counts(): c_2<AchievementCount>
    /**
     * Returns raw entries rather than Achievement models, and filters compare by their categories
     * list only.
     */
    fun entriesFor(category: AchievementFilter): c_2<List<AchievementEntry>>
    suspend fun markNotified(ids: List<String>)
    fun entriesFlow(): c_2<List<AchievementEntry>>
}
