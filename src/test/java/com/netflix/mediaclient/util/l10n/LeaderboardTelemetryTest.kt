/*
 * Verifies the leaderboard telemetry and the app-locale helper. LeaderboardTelemetry wraps an
 * optional gameplay session whose tracked id is stamped on each event ("-" when there is none).
 * Its request methods log started, completed and error events whose JSON fields are read back from
 * the shared logged lines. The locale test stores an app language through UserPreferences and
 * checks the locale that appLocale derives from it.
 */
package com.netflix.mediaclient.util.l10n

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.loggedEvents
import com.netflix.cl.loggedLines
import com.netflix.mediaclient.service.user.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LeaderboardTelemetryTest {
    @Test
    fun errorEventCarriesDetailsAndTheGameSessionId() {
        val game = com.netflix.msl.client.d.GameplaySession()
        game.start()
        val id = game.getTrackedSessionId()
        LeaderboardTelemetry(game).logRequestFailed(LeaderboardStatus.ERROR_NETWORK, IOException("offline"))
        LeaderboardTelemetry(null).logRequestFailed(LeaderboardStatus.ERROR_LEADERBOARD_NOT_FOUND, IllegalStateException())

        assertEquals(listOf("game.GameplayStart $id", "game.ErrorOccurred $id", "game.ErrorOccurred -"), loggedEvents())
        val (network, notFound) = loggedLines().drop(1).map { it.getJSONObject("event") }
        assertEquals("leaderboardApi", network.getString("errorType"))
        val details = network.getJSONObject("errorDetails")
        // The status is logged by its enum name, and its numeric code is logged as a string.
        assertEquals("ERROR_NETWORK" to "2", details.getString("errorName") to details.getString("errorCode"))
        // The stack trace begins with the throwable's toString, that is, the class name followed
        // by its message.
        assertTrue(details.getString("stackTrace").startsWith("java.io.IOException: offline"))
        assertEquals("5", notFound.getJSONObject("errorDetails").getString("errorCode"))
    }

    @Test
    fun startedAndCompletedCarryRequestNameAndCode() {
        LeaderboardTelemetry(null).logRequestStarted(com.netflix.cl.model.game.LeaderboardService.getEntries, "weekly")
        LeaderboardTelemetry(null).logRequestCompleted(com.netflix.cl.model.game.LeaderboardService.getEntries, "weekly", "200")
        val (started, completed) = loggedLines().map { it.getJSONObject("event") }
        assertEquals("getEntries weekly", started.getString("requestType") + " " + started.getString("leaderboardName"))
        assertEquals("200", completed.getString("responseCode"))
    }

    @Test
    fun arabicLocaleGetsLatinDigitsOthersStayAsChosen() {
        val app = RuntimeEnvironment.getApplication()
        UserPreferences(app).setAppLanguage("ar-EG")
        assertEquals("ar-EG-u-nu-latn", LeaderboardTelemetry.appLocale(app).toLanguageTag())
        UserPreferences(app).setAppLanguage("fr-CA")
        assertEquals("fr-CA", LeaderboardTelemetry.appLocale(app).toLanguageTag())
    }
}
