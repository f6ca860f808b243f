/*
 * Checks that each AchievementsLoggerImpl method logs exactly one Logger event tagged with the
 * current gameplay session id. The test builds the platform through GamesSdk and starts an
 * activity so a gameplay session exists and GameplayStart is logged first. It then calls every
 * logging method once, in a fixed order, and compares event types, achievementActionType values
 * and several per-event fields against that order.
 */
package com.netflix.games.achievements.e

import android.app.Activity
import com.netflix.cl.loggedEvents
import com.netflix.cl.loggedLines
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AchievementTelemetryTest {
    @Test
    fun eachCallLogsOneEventWithTheCurrentGameplaySession() {
        // the SDK builds the platform, and the game's first started activity starts gameplay
        com.netflix.games.c.GamesSdk(RuntimeEnvironment.getApplication()).platform()
        Robolectric.buildActivity(Activity::class.java).setup()
        // !! fails the test if starting the activity did not give a gameplay session id.
        val id = NetflixPlatformProvider.getGamePlaySessionId()!!

        val log = AchievementsLoggerImpl()
        log.logEventStart("a1")
        log.logAchievementEnd(AchievementStatus.OK, "a1", 3, true)
        log.logReadReceipt(AchievementStatus.ERROR_NETWORK, "a2", 1)
        log.logShowAchievementsPanel()
        log.logListAchievements()
        // The first entry gives no progress and is expected to log 0; the second logs 40.
        log.logSummarizeCache(listOf(AchievementEntry("a1", 0), AchievementEntry("a2", 1, progress = 40, timestamp = 9L)))
        log.logDelayedDelivery(2, "200", listOf("a1", "a2"))
        log.logListEnd(AchievementStatus.OK, listOf(Achievement("a1")), false)
        // A null achievement list with an error status.
        log.logListEnd(AchievementStatus.ERROR_UNKNOWN, null, true)
        // The expected errorCode below is "3", not the 404 passed here, so the logged code is not
        // taken from that argument.
        log.logError(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, AchievementActionType.achievementUnlock, 404, null, IOException("gone"))
        log.logShowNotification(com.netflix.cl.model.game.NotificationSource.achievementUnlock, listOf("a3"))

        // Both logShowAchievementsPanel and logListAchievements log AchievementEventStart, and
        // every event carries the session id from the activity start.
        assertEquals(
            listOf("AchievementEventStart", "AchievementEventEnd", "AchievementReadReceipt", "AchievementEventStart",
                "AchievementEventStart", "SummarizeAchievementsCache", "AchievementDelayedDelivery", "AchievementEventEnd",
                "AchievementEventEnd", "AchievementError", "AchievementShowNotification").map { "game.mobile.$it $id" }.let { listOf("game.GameplayStart $id") + it },
            loggedEvents()
        )
        // drop(1) skips GameplayStart, so index i matches the i-th logger call.
        val events = loggedLines().drop(1).map { it.getJSONObject("event") }
        // opt gives null where the key is absent: SummarizeAchievementsCache and AchievementError
        // have no achievementActionType, and logDelayedDelivery reports achievementUnlock.
        assertEquals(listOf("achievementUnlock", "achievementUnlock", "achievementReadReceipt", "showAchievementsPanel",
            "listAchievements", null, "achievementUnlock", "listAchievements", "listAchievements", null, "showAchievementNotification"),
            events.map { it.opt("achievementActionType") })
        assertEquals("""["a1"]""", events[0].getJSONArray("achievementNames").toString())
        // Showing the panel logs an empty names array, not a missing key.
        assertEquals("[]", events[3].getJSONArray("achievementNames").toString())
        // Reads progress from both cache entries in the order they were passed.
        assertEquals(listOf(0L, 40L), events[5].getJSONArray("localCacheState").let { a -> (0..1).map { a.getJSONObject(it).getLong("progress") } })
        assertEquals("""["a1"]""", events[7].getJSONArray("achievementNames").toString())
        assertFalse(events[8].has("achievementNames")) // a null list leaves the names out
        // The error event reports its action under achievementEvent and puts the exception's stack
        // trace in errorDetails.
        val error = events[9]
        assertEquals("[]", error.getJSONArray("achievementNames").toString()) // a null name gives an empty array
        assertEquals("achievementUnlock", error.getString("achievementEvent"))
        assertEquals("3", error.getJSONObject("errorDetails").getString("errorCode"))
        assertTrue(error.getJSONObject("errorDetails").getString("stackTrace").contains("java.io.IOException: gone"))
        assertEquals("achievementUnlock", events[10].getString("notficationSource"))
    }
}
