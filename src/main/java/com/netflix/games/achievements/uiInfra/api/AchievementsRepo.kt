/*
 * Declares the achievements data source: Flows of counts, filtered lists and full lists, plus
 * suspending calls that load achievements once and mark given ids as notified.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    fun achievementCounts(): Flow<AchievementCount>
    fun achievements(category: AchievementFilter): Flow<List<Achievement>>
    fun allAchievements(): Flow<List<Achievement>>
    suspend fun markNotified(ids: List<String>)
    suspend fun loadAchievements(): List<Achievement>
}
