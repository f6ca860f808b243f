/*
 * Checks the JSON that logging event models produce through toJSONObject. The type array lists the
 * event's class chain from DiscreteEvent down to the concrete class, and the fields follow it.
 * Expected strings are compared verbatim, so key order, enum naming and the omission of null keys
 * are all part of what is tested.
 */
package com.netflix.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventCatalogueTest {
    @Test
    fun eventGivesContextTypesThenParentKeysAndLeavesNullsOut() {
        // The type key comes first, then gameplaySessionId, with the chain ending in the concrete
        // game.GameplayStart.
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.GameplayStart"],"gameplaySessionId":"s1"}""",
            GameplayStart("s1").toJSONObject().toString()
        )
        // A null session id drops the key entirely, while the type array stays.
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.GameplayStart"]}""",
            GameplayStart(null).toJSONObject().toString()
        )
    }

    @Test
    fun enumsGoByNameRecordsAndArraysNestAndEmptyArraysStay() {
        // parent keys (session id, then ErrorOccurred's) come before the subclass's; nulls inside
        // the nested record are left out; an empty name array is kept
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.ErrorOccurred","game.AchievementErrorBase",""" +
                """"game.mobile.AchievementError"],"gameplaySessionId":"s1","errorType":"achievementsApi",""" +
                """"errorDetails":{"errorName":"ERROR_NETWORK","errorCode":"2","stackTrace":"trace"},""" +
                """"achievementEvent":"listAchievements","retryCount":0,"responseCode":"ERROR_NETWORK","achievementNames":[]}""",
            AchievementError(AchievementActionType.listAchievements, 0L, "ERROR_NETWORK", emptyArray(), ErrorType.achievementsApi,
                ErrorDetails("ERROR_NETWORK", "2", null, "trace", null), "s1").toJSONObject().toString()
        )
        // The second result has no identity, so its nested object holds only status and serializes
        // as {"status":"notFound"}.
        val results = arrayOf(PlayerIdentityResult(PlayerIdentity("p1"), PlayerStatus.ok), PlayerIdentityResult(null, PlayerStatus.notFound))
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.GetPlayerIdentitiesResponse"],"gameplaySessionId":"s1",""" +
                """"serviceStatus":"ok","playerStatuses":[{"playerIdentity":{"playerId":"p1"},"status":"ok"},{"status":"notFound"}]}""",
            GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus.ok, results, "s1").toJSONObject().toString()
        )
        // An empty cache state array serializes as [] even when the other constructor argument is
        // null.
        assertEquals("[]", SummarizeAchievementsCache(emptyArray(), null).toJSONObject().get("localCacheState").toString())
    }
}
