/*
 * Tests the Logger by reading back what it wrote under the log tag nf_cl in Robolectric. Top-level
 * helpers parse each log line as JSON and pull out event types, session ids and contexts, and
 * other test files import them. The test adds contexts and opens two sessions, then logs a normal
 * and a priority event on either side of closing one session. It then checks what each line
 * carried.
 */
package com.netflix.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.ProfileGuid
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The lines the Logger wrote to the SDK log since the test began. */
fun loggedLines(): List<JSONObject> = ShadowLog.getLogsForTag("nf_cl").map { JSONObject(it.msg) }

/** Each logged event as "<most derived type> <gameplaySessionId>", in order. */
fun loggedEvents(): List<String> = loggedLines().map {
    // Each log line nests the event under "event", and the event's type array runs from the base
    // type to the most derived one.
    val event = it.getJSONObject("event")
    val type = event.getJSONArray("type")
    // The last type entry is the most derived one, and "-" stands in when there is no session id,
    // so GameplayStart("s1") reads "game.GameplayStart s1".
    type.getString(type.length() - 1) + " " + event.optString("gameplaySessionId", "-")
}

/** The contexts the last logged line carried, by type. */
fun lastContexts(): Map<String, JSONObject> {
    val contexts = loggedLines().last().getJSONArray("contexts")
    // If a line carried two contexts of one type, associateBy would keep the later one.
    return (0 until contexts.length()).map { contexts.getJSONObject(it) }.associateBy { it.getString("type") }
}

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    @Test
    fun eventsCarryLatestContextsAndOpenSessionsAndPriorityPath() {
        Logger.addContext(DeepLinkInput(false, "game://a", 1.0))
        Logger.INSTANCE.addContext(DeepLinkInput(false, "game://b", 1.0))
        // startSession returns a nullable id; !! fails the test if none is given.
        val screen = Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))!!
        val profile = Logger.startSession(ProfileGuid("P1"))!!
        assertNotEquals(screen, profile)
        Logger.logEvent(GameplayStart("s1"))
        Logger.endSession(screen)
        Logger.endSession(screen) // closing it twice changes nothing
        Logger.logPriorityEvent(GameplayStart("s2"), "games/lifecycleevents")

        val (first, second) = loggedLines()
        // A line from logEvent has no path key; only the priority event carries one.
        assertFalse(first.has("path"))
        assertEquals("games/lifecycleevents", second.getString("path"))
        assertEquals(listOf("game.GameplayStart s1", "game.GameplayStart s2"), loggedEvents())
        assertEquals("game://b", lastContexts().getValue("DeepLinkInput").getString("uri"))
        val sessions = { line: JSONObject -> line.getJSONArray("sessions").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        val opened = sessions(first).associateBy { it.getLong("id") }
        // A session is serialized as its type, its non-null fields and its id; NavigationLevel's
        // null second argument is left out.
        assertEquals("""{"type":"NavigationLevel","view":"editPublicHandle","id":$screen}""", opened.getValue(screen).toString())
        assertEquals("P1", opened.getValue(profile).getString("profileGuid"))
        // After screen was closed, the second line lists profile but not screen; the filter
        // ignores sessions that other code opened.
        assertEquals(listOf(profile), sessions(second).map { it.getLong("id") }.filter { it == profile || it == screen })
    }
}
