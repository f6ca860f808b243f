/*
 * Apollo operation whose document asks for every field the cache keeps, and whose parseData turns
 * the raw response map into AchievementEntry values. parseData derives only the LOCKED and HIDDEN
 * bits, never NOTIFIED or the request and server flags, which is why AchievementCache carries
 * NOTIFIED over on reload.
 */
package com.netflix.games.achievements.db

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * GraphQL query `PlayerAchievements`: the current player's achievements as cache entries. An entry
 * with no unlockedAt is locked.
 */
class AchievementsQuery : Operation<List<AchievementEntry>> {
    override fun name(): String = "PlayerAchievements"

    override fun document(): String =
        "query PlayerAchievements { achievements { name title lockedDescription unlockedDescription " +
            "lockedImageUrl unlockedImageUrl hidden unlockedAt progress } }"

    /** The query takes no variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun parseData(data: Map<String, Any?>): List<AchievementEntry> {
        // Read once, so every entry parsed from one response shares the same lastUpdated.
        val now = System.currentTimeMillis()
        // A missing or null achievements list parses as no entries rather than failing.
        return (data["achievements"] as List<Map<String, Any?>>?).orEmpty().map {
            // Accepts whatever numeric type the JSON reader produced; the same value also becomes
            // timestamp.
            val unlockedAt = (it["unlockedAt"] as Number?)?.toLong()
            // Example: unlockedAt absent and hidden true give state 1 or 2 = 3, while unlockedAt
            // set and hidden absent give 0; only a Boolean true sets HIDDEN. A missing name fails
            // the non-null cast, and the whole parse throws.
            AchievementEntry(
                name = it["name"] as String,
                state = (if (unlockedAt == null) AchievementState.LOCKED else 0) or
                    (if (it["hidden"] == true) AchievementState.HIDDEN else 0),
                title = it["title"] as String?,
                lockedDescription = it["lockedDescription"] as String?,
                unlockedDescription = it["unlockedDescription"] as String?,
                lockedImageUrl = it["lockedImageUrl"] as String?,
                unlockedImageUrl = it["unlockedImageUrl"] as String?,
                progress = (it["progress"] as Number?)?.toInt(),
                timestamp = unlockedAt,
                lastUpdated = now,
            )
        }
    }
}
