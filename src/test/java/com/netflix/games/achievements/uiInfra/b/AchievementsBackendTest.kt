package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.offMain
import com.netflix.mediaclient.service.user.seedWithPrimary
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementsBackendTest {
    private fun load() = offMain { runBlocking { AchievementsRepoFactory.create().loadAchievements() } }
        .map { "${it.achievementId} ${if (it.status is AchievementStatus.Unlocked) "unlocked" else "locked"} ${it.imageUrl}" }

    @Test
    fun loadAchievementsGivesThePlayersAchievementsFromTheBackend() = SignedIn().use {
        // The backend's image URLs differ by state: locked achievements get a locked or secret
        // image.
        val ada = listOf("first_win unlocked img/first_win.png", "collector locked img/collector_locked.png", "night_owl locked img/secret.png")
        assertEquals(ada, load())
        it.backend.stop()
        // After the backend stops, loading fails and the repository still returns the list it
        // loaded before.
        assertEquals(ada, load()) // a failed load keeps what was loaded
    }

    @Test
    fun anotherPlayerGetsTheirOwnUnlocks() = SignedIn(seedWithPrimary("PRF-BO")).use {
        // With another primary profile seeded, collector is the unlocked one;
        // substringBeforeLast(' ') drops the image URL so only id and state are compared.
        assertEquals(listOf("collector unlocked", "first_win locked", "night_owl locked"), load().map { a -> a.substringBeforeLast(' ') })
    }
}
