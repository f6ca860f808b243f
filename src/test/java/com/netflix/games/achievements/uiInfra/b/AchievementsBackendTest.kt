package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.offMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementsBackendTest {
    @Test
    fun loadAchievementsGivesThePlayersAchievementsFromTheBackend() = SignedIn().use {
        val achievements = offMain { runBlocking { ParseError.ParseError().loadAchievements() } }
        assertEquals(
            listOf("first_win unlocked img/first_win.png", "collector locked img/collector_locked.png", "night_owl locked img/secret.png"),
            achievements.map { a -> "${a.achievementId} ${if (a.status is AchievementStatus.Unlocked) "unlocked" else "locked"} ${a.imageUrl}" }
        )
    }
}
