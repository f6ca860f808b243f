/*
 * All flows here derive from one StateFlow of entries, so a load or a markNotified reaches every
 * collector. loadEntries replaces the list from fetch. entriesFlow, entriesFor and counts check
 * loaded on each collection, so until a fetch succeeds, every new collector starts another one.
 * markNotified only rewrites the cached list and sends nothing to the backend.
 */
package com.netflix.games.achievements.db

import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsService
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory as Category

/**
 * The player's achievements kept in memory, handed out by the "Game Features Agent". fetch reads
 * them from the backend; the first collection of a flow loads them if nothing is loaded yet.
 */
class AchievementCache(
    private val fetch: suspend () -> List<AchievementEntry>,
) : AchievementsService {
    /**
     * Used only to build the sort key of each fetched entry in loadEntries.
     */
    private val models = com.netflix.games.achievements.uiInfra.b.AchievementsRepoImpl(null)

    /**
     * Starts empty, and afterwards holds the sorted list from the last load, with NOTIFIED flags
     * kept across reloads.
     */
    private val entries = MutableStateFlow<List<AchievementEntry>>(emptyList())

    @Volatile
    private var loaded = false

    /**
     * Replaces the cache with the backend's entries, keeping the notified flag set here, in the
     * order of their Achievement models (AchievementStatus.StatusOrder, then title). On a failure
     * the cache stays as it is.
     */
    override suspend fun loadEntries(): List<AchievementEntry> {
        val fetched = try {
            fetch()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that cancelling the caller stops the coroutine, instead of being logged
            // and treated as a failed load.
            throw e
        } catch (e: Exception) {
            Log.i(TAG, "Failed to load achievements", e)
            // loaded stays false, so the next collection of any flow here fetches again.
            return entries.value
        }
        loaded = true
        // update reruns its lambda if another update lands in between, so a concurrent
        // markNotified is not lost. NOTIFIED is copied by name from the old list: an old entry a
        // with state 4 and a fetched a with state 0 give 0 or 4 = 4. Entries missing from the
        // fetch are dropped.
        entries.update { old ->
            val notified = old.filter { AchievementState.isNotified(it.state) }.map { it.name }.toSet()
            // sortedBy needs the key from toAchievement to be Comparable, and the sort is stable,
            // so entries with equal keys keep their fetched order.
            fetched.sortedBy { models.toAchievement(it) }.map { if (it.name in notified) it.copy(state = it.state or AchievementState.NOTIFIED) else it }
        }
        return entries.value
    }

    /**
     * onStart runs on every collection before the StateFlow emits, so a new collector's first
     * value is the loaded list. If the fetch failed, the collector gets the current list, which
     * may be empty.
     */
    override fun entriesFlow(): Flow<List<AchievementEntry>> =
        entries.onStart { if (!loaded) loadEntries() }

    /** An empty filter keeps every entry. */
    override fun entriesFor(category: AchievementFilter): Flow<List<AchievementEntry>> =
        entriesFlow().map { list ->
            if (category.categories.isEmpty()) list else list.filter { categoryOf(it) in category.categories }
        }

    /**
     * Counts over the unfiltered list: states 0, 1 and 3 give 1 unlocked of 3, with hidden locked
     * entries included in the total.
     */
    override fun counts(): Flow<AchievementCount> =
        entriesFlow().map { list -> AchievementCount(list.count { it.isUnlocked }, list.size) }

    /**
     * Names absent from the cache are ignored, and before the first load the list is empty, so
     * nothing changes. lastUpdated is set only on the matched entries.
     */
    override suspend fun markNotified(ids: List<String>) {
        val now = System.currentTimeMillis()
        entries.update { list ->
            list.map {
                if (it.name in ids) it.copy(state = it.state or AchievementState.NOTIFIED, lastUpdated = now) else it
            }
        }
    }

    /**
     * Unlocked is tested first, so an unlocked entry with HIDDEN set (state 2) is UNLOCKED; state
     * 3 is HIDDEN and state 1 is LOCKED.
     */
    private fun categoryOf(entry: AchievementEntry): Category = when {
        entry.isUnlocked -> Category.UNLOCKED
        AchievementState.isHidden(entry.state) -> Category.HIDDEN
        else -> Category.LOCKED
    }

    private companion object {
        const val TAG = "AchievementCache"
    }
}
