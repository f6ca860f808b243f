package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NetworkError
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.JSONException
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus

import kotlinx.coroutines.i3.c_2
import kotlinx.coroutines.i3.d_2
import kotlinx.coroutines.i3.o

/**
 * An implementation of [AchievementsRepo] backed by an optional service.
 * When the service is missing, empty results are returned.
 */
class AuthFailureError(
    private val service: NoConnectionError?
) : AchievementsRepo {
    override fun allAchievements(): c_2<List<Achievement>> {
        // Without a service the result wraps an empty list, so callers never have to handle a null
        // flow.
        val entries = service?.entriesFlow() ?: return o(emptyList())
        // Maps every emitted list of entries to achievements
        return object : c_2<List<Achievement>> {
            override suspend fun collect(collector: d_2<List<Achievement>>) {
                // Nothing is fetched until the returned flow is collected; each list the service
                // emits is converted whole and passed on in order.
                entries.collect(object : d_2<List<AchievementEntry>> {
                    override suspend fun emit(value: List<AchievementEntry>) {
                        collector.emit(value.map { entry -> AuthFailureError(entry) })
                    }
                })
            }
        }
    }

    override fun achievements(filter: JSONException): c_2<List<Achievement>> {
        // The filter goes to the service unchanged; without a service it has no effect.
        val entries = service?.entriesFor(filter) ?: return o(emptyList())
        // Maps every emitted list of entries to achievements
        return object : c_2<List<Achievement>> {
            override suspend fun collect(collector: d_2<List<Achievement>>) {
                entries.collect(object : d_2<List<AchievementEntry>> {
                    override suspend fun emit(value: List<AchievementEntry>) {
                        collector.emit(value.map { entry -> AuthFailureError(entry) })
                    }
                })
            }
        }
    }

    // Falls back to a single zero count when nothing is available
    override fun achievementCounts(): c_2<AchievementCount> =
        service?.counts()
            ?: o(AchievementCount(0, 0))

    /**
     * Without a service this call does nothing and reports no error.
     */
    override suspend fun markNotified(ids: List<String>) {
        service?.markNotified(ids)
    }

    override suspend fun loadAchievements(): List<Achievement> {
        // Returning early lets the next line use the non-null service; a null list from the
        // service also yields an empty list.
        service ?: return emptyList()
        return service.loadEntries()?.map { AuthFailureError(it) } ?: emptyList()
    }

    fun AuthFailureError(achievementEntry: AchievementEntry): Achievement =
        Achievement(
            achievementEntry.AuthFailureError(),
            achievementEntry.NoConnectionError() ?: "",
            achievementEntry.description(),
            when {
                // The same TimeoutError() check picks the image, the description and the status,
                // so all three come from the same branch for one entry.
                NetworkError.AuthFailureError.JSONException(achievementEntry.TimeoutError()) -> achievementEntry.Request()
                else -> achievementEntry.`Request$ResourceLocationType`()
            },
            achievementEntry.achievementStatus()
        )

    private fun AchievementEntry.description(): String {
        return when {
            // A missing text becomes an empty string in either branch, never null.
            NetworkError.AuthFailureError.JSONException(TimeoutError()) -> ParseError() ?: ""
            else -> JSONException() ?: ""
        }
    }

    private fun AchievementEntry.achievementStatus(): AchievementStatus =
        when {
            NetworkError.AuthFailureError.JSONException(TimeoutError()) -> AchievementStatus.Locked(
                com.netflix.games.achievements.uiInfra.api.models.ParseError.ParseError_2.NoConnectionError,
                NetworkError.AuthFailureError.NoConnectionError(TimeoutError()),
            )

            else -> AchievementStatus.Unlocked(
                ServerError()?.toLong()?.let { ResourceLocationType.AuthFailureError.ParseError(it) },
                NetworkError.AuthFailureError.AuthFailureError(TimeoutError()),
            )
        }
}
