/*
 * Checks the achievement notification logger's telemetry. Each logger is built with a session id,
 * or null, and logs one event per call. The test then reads the results back through the shared
 * logging helpers: first as a list of event name plus session, then as the JSON lines, to check
 * each field.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.loggedEvents
import com.netflix.cl.loggedLines
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTelemetryTest {
    /**
     * A null session id shows as "-" in the event summary. An empty id list is still logged as an
     * empty JSON array rather than dropped.
     */
    @Test
    fun shownAndSelectedLogOneEventEach() {
        AchievementNotificationLogger("s1").logNotificationShown(listOf("a1", "a2"))
        AchievementNotificationLogger("s2").logNotificationSelected(listOf("a3"))
        AchievementNotificationLogger(null).logNotificationShown(emptyList()) // no session, no ids: still one event

        assertEquals(listOf("game.mobile.AchievementNotificationShown s1", "game.mobile.AchievementNotificationSelected s2",
            "game.mobile.AchievementNotificationShown -"), loggedEvents())
        // Destructuring relies on exactly three logged lines in call order: the shown event, the
        // selected event, then the empty one.
        val (shown, selected, empty) = loggedLines().map { it.getJSONObject("event") }
        // The type array lists the event's whole type chain from the most general type to the
        // concrete one, so a change in the event's inheritance shows up here.
        assertEquals("""["DiscreteEvent","DiscreteEventTracked","Presented","game.AchievementNotificationShownBase",""" +
            """"game.mobile.AchievementNotificationShown"]""", shown.getJSONArray("type").toString())
        assertEquals("achievementUnlockedNotification", shown.getString("view"))
        assertEquals(false, shown.getBoolean("wasActive"))
        assertEquals("""["a1","a2"]""", shown.getJSONArray("achievementNames").toString())
        assertEquals("SelectCommand", selected.getString("command"))
        assertEquals("achievementUnlockedNotification", selected.getString("view"))
        assertEquals("""["a3"]""", selected.getJSONArray("achievementNames").toString())
        assertEquals("[]", empty.getJSONArray("achievementNames").toString())
    }
}
