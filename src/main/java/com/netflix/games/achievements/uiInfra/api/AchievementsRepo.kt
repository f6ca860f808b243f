package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.i3.c_2

interface AchievementsRepo {
    fun achievementCounts(): c_2<AchievementCount>
    /**
     * The result depends only on the categories held by the filter, whose default is an empty
     * list.
     */
    fun achievements(category: AchievementFilter): c_2<List<Achievement>>
    fun allAchievements(): c_2<List<Achievement>>
    suspend fun markNotified(ids: List<String>)
    suspend fun loadAchievements(): List<Achievement>
}
