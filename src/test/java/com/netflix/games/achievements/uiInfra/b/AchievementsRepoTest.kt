package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.db.AchievementCache
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState.Companion.HIDDEN
import com.netflix.games.achievements.db.AchievementState.Companion.LOCKED
import com.netflix.games.achievements.uiInfra.api.AchievementFilter as Filter
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus.Unlocked
import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory.HIDDEN as HiddenOnes
import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory.LOCKED as LockedOnes
import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory.UNLOCKED as UnlockedOnes
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.idleUntil
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementsRepoTest {
    /**
     * State 0 is unlocked here, and LOCKED or HIDDEN combine as bit flags. The names do not follow
     * the expected unlocked order, while the locked pair comes out f_locked then e_locked, the
     * order of their names Aardvark and Beta.
     */
    private val cache = AchievementCache {
        listOf(
            AchievementEntry("e_locked", LOCKED, "Beta"), AchievementEntry("a_old", 0, "Zeta", timestamp = 3),
            AchievementEntry("d_hidden", LOCKED or HIDDEN, "Alpha"), AchievementEntry("c_undated", 0, "Ant"),
            AchievementEntry("f_locked", LOCKED, "Aardvark"), AchievementEntry("b_new", 0, "Yak", timestamp = 5),
        )
    }
    private val repo = AchievementsRepoImpl(cache)

    private fun List<Achievement>.ids() = map { it.achievementId }

    @Test
    fun theGameFeaturesAgentServesThePlayersAchievementsAsFlows() = SignedIn().use {
        val repo = AchievementsRepoFactory.create()
        var all = emptyList<Achievement>()
        var count: AchievementCount? = null
        // Collectors run on the main dispatcher; idleUntil waits until both flows have emitted.
        val main = CoroutineScope(Dispatchers.Main)
        main.launch { repo.allAchievements().collect { all = it } }
        main.launch { repo.achievementCounts().collect { count = it } }
        idleUntil { all.isNotEmpty() && count != null }
        assertEquals(listOf("first_win", "collector", "night_owl"), all.ids())
        // One of the backend's three achievements is unlocked.
        assertEquals(AchievementCount(1, 3), count)
        main.launch { repo.markNotified(listOf("first_win")) }
        // markNotified is expected to flip the notified flag of first_win while keeping its unlock
        // date from the backend.
        idleUntil { all[0].status == Unlocked(Date(1714000000000), true) }
        // Canceling the scope stops both collectors before the test ends.
        main.cancel()
    }

    @Test
    fun unlockedComeNewestFirstThenLockedThenHiddenAndFiltersKeepTheirCategories() = runBlocking {
        val sorted = listOf("b_new", "a_old", "c_undated", "f_locked", "e_locked", "d_hidden")
        assertEquals(sorted, repo.loadAchievements().ids())
        // An empty Filter keeps every category in the same order as a full load.
        assertEquals(sorted, repo.achievements(Filter()).first().ids())
        assertEquals(listOf("f_locked", "e_locked"), repo.achievements(Filter(listOf(LockedOnes))).first().ids())
        // Asking for hidden before unlocked still gives unlocked first, so the filter list's order
        // does not change the result order.
        assertEquals(listOf("b_new", "a_old", "c_undated", "d_hidden"),
            repo.achievements(Filter(listOf(HiddenOnes, UnlockedOnes))).first().ids())
        // Three unlocked of six in total.
        assertEquals(AchievementCount(3, 6), repo.achievementCounts().first())
    }

    @Test
    fun notifiedMarksOutliveAReloadAndNoServiceGivesNothing() = runBlocking {
        // take(2) picks the two dated unlocked achievements, b_new (timestamp 5) and a_old
        // (timestamp 3).
        val statuses = { runBlocking { repo.allAchievements().first().take(2).map { it.status } } }
        assertEquals(listOf(Unlocked(Date(5), false), Unlocked(Date(3), false)), statuses())
        repo.markNotified(listOf("b_new"))
        assertEquals(listOf(Unlocked(Date(5), true), Unlocked(Date(3), false)), statuses())
        // Reloading from the cache leaves the notified mark on b_new in place.
        repo.loadAchievements()
        assertEquals(listOf(Unlocked(Date(5), true), Unlocked(Date(3), false)), statuses())

        // With no cache, lists are empty and counts are zero.
        val none = AchievementsRepoImpl(null)
        assertEquals(emptyList<Achievement>(), none.allAchievements().first() + none.loadAchievements())
        assertEquals(AchievementCount(0, 0), none.achievementCounts().first())
    }
}
