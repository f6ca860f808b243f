/*
 * Adapts service entries into UI achievement models. Both flows and the one-shot load pass each
 * entry through toAchievement, while counts and markNotified go straight to the service. A null
 * service makes every method return an empty or zero result. The entry state decides the whole
 * mapping: a locked entry takes the locked image and description and a Locked status with the
 * hidden flag, and any other entry takes the unlocked ones and an Unlocked status with its date
 * and notified flag.
 */
package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.AchievementsUtils.RepoHelpers
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsService
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

/**
 * An implementation of [AchievementsRepo] backed by an optional service.
 * When the service is missing, empty results are returned.
 */
class AchievementsRepoImpl(
    private val service: AchievementsService?
) : AchievementsRepo {
    /**
     * Each emission of n entries becomes one emission of n achievements, so an entry list of size
     * 3 yields an achievement list of size 3.
     */
    override fun allAchievements(): Flow<List<Achievement>> {
        // Without a service the result wraps an empty list, so callers never have to handle a null
        // flow.
        val entries = service?.entriesFlow() ?: return flowOf(emptyList())
        // Maps every emitted list of entries to achievements
        return object : Flow<List<Achievement>> {
            override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
                // Nothing is fetched until the returned flow is collected; each list the service
                // emits is converted whole and passed on in order.
                entries.collect(object : FlowCollector<List<AchievementEntry>> {
                    override suspend fun emit(value: List<AchievementEntry>) {
                        // emit suspends until the downstream collector has taken the mapped list,
                        // so the UI's pace of collection holds back the service flow.
                        collector.emit(value.map { entry -> toAchievement(entry) })
                    }
                })
            }
        }
    }

    /**
     * Works the same way as allAchievements. Which entries match the filter is decided only by the
     * service.
     */
    override fun achievements(filter: AchievementFilter): Flow<List<Achievement>> {
        // The filter goes to the service unchanged; without a service it has no effect.
        val entries = service?.entriesFor(filter) ?: return flowOf(emptyList())
        // Maps every emitted list of entries to achievements
        return object : Flow<List<Achievement>> {
            override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
                entries.collect(object : FlowCollector<List<AchievementEntry>> {
                    override suspend fun emit(value: List<AchievementEntry>) {
                        collector.emit(value.map { entry -> toAchievement(entry) })
                    }
                })
            }
        }
    }

    // Falls back to a single zero count when nothing is available
    override fun achievementCounts(): Flow<AchievementCount> =
        service?.counts()
            ?: flowOf(AchievementCount(0, 0))

    /**
     * Without a service this call does nothing and reports no error.
     */
    override suspend fun markNotified(ids: List<String>) {
        service?.markNotified(ids)
    }

    /**
     * loadEntries is called once and its list is mapped in order. Callers cannot tell an empty
     * service result from a missing service.
     */
    override suspend fun loadAchievements(): List<Achievement> {
        // Returning early lets the next line use the non-null service; a null list from the
        // service also yields an empty list.
        service ?: return emptyList()
        return service.loadEntries()?.map { toAchievement(it) } ?: emptyList()
    }

    /**
     * A null title becomes an empty string, while the name is passed through exactly as the entry
     * returns it.
     */
    fun toAchievement(achievementEntry: AchievementEntry): Achievement =
        Achievement(
            achievementEntry.name(),
            achievementEntry.title() ?: "",
            achievementEntry.description(),
            when {
                // The same state() check picks the image, the description and the status,
                // so all three come from the same branch for one entry.
                AchievementState.isLocked(achievementEntry.state()) -> achievementEntry.lockedImageUrl()
                else -> achievementEntry.unlockedImageUrl()
            },
            achievementEntry.achievementStatus()
        )

    private fun AchievementEntry.description(): String {
        return when {
            // A missing text becomes an empty string in either branch, never null.
            AchievementState.isLocked(state()) -> lockedDescription() ?: ""
            else -> unlockedDescription() ?: ""
        }
    }

    /**
     * A locked entry always gets NoConnectionError as its lock type, and its hidden flag is read
     * from the same state. For an unlocked entry, a null timestamp gives a null date instead of a
     * default.
     */
    private fun AchievementEntry.achievementStatus(): AchievementStatus =
        when {
            AchievementState.isLocked(state()) -> AchievementStatus.Locked(
                com.netflix.games.achievements.uiInfra.api.models.LockType.Default.NoConnectionError,
                AchievementState.isHidden(state()),
            )

            else -> AchievementStatus.Unlocked(
                timestamp()?.let { RepoHelpers.toDate(it) },
                AchievementState.isNotified(state()),
            )
        }
}
