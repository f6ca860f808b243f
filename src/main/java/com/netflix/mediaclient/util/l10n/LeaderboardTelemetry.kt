/*
 * Turns leaderboard request start, completion and failure into analytics events sent through
 * Logger.INSTANCE. Each event carries the game session's gameplay session id when a session is
 * present. Failures are logged as ErrorOccurred, with the status and the throwable's stack trace.
 * The companion's appLocale builds the locale from the stored app language and switches Arabic
 * locales to Latin digits.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.GameSession
import java.util.Locale

class LeaderboardTelemetry(
    private val gameSession: GameSession?
) : com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardLogger {
    
    override fun logRequestCompleted(
        requestType: LeaderboardService,
        leaderboardName: String,
        responseCode: String
    ) {
        // If gameSession is null, the event carries a null priority.
        val completed = LeaderboardEventCompleted(
            leaderboardName,
            requestType,
            responseCode,
            gameSession?.gameplaySessionId()
        )
        // Each call builds and logs one event at once; nothing is kept in this class.
        Logger.INSTANCE.logEvent(completed)
    }
    
    override fun logRequestStarted(
        requestType: LeaderboardService,
        leaderboardName: String
    ) {
        // A null gameSession gives a null session id, and the event is still logged.
        val started = LeaderboardEventStarted(
            leaderboardName,
            requestType,
            gameSession?.gameplaySessionId()
        )
        Logger.INSTANCE.logEvent(started)
    }
    
    /**
     * The throwable is recorded only as stack-trace text; it is not rethrown.
     */
    override fun logRequestFailed(
        status: LeaderboardStatus,
        throwable: Throwable
    ) {
        // Both the status name and its numeric value are recorded, so the error can be matched by
        // either.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.leaderboardApi,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.getStackTraceString(throwable),
                    null
                ),
                gameSession?.gameplaySessionId()
            )
        )
    }
    
    companion object {
        @JvmStatic
        fun appLocale(context: Context): Locale {
            // withAppLocale returns a context whose configuration already uses the stored app
            // language, or the device default when none is stored.
            val resources = LocalNotificationInfo.withAppLocale(context).resources
            val configuration = resources.configuration
            // locales.get(0) needs API 24+ and takes the primary locale of the reconfigured
            // context.
            val locale = configuration.locales.get(0)
            
            // Arabic locales are forced to Latin digits
            val isArabic = locale.language.startsWith("ar", ignoreCase = true)
            // Example: the language "ar" from "ar-SA" takes the first branch, while "en" from
            // "en-US" takes the second.
            return if (isArabic) {
                // The Unicode extension "-u-nu-latn" selects Latin digits, e.g. "ar-EG" becomes
                // "ar-EG-u-nu-latn". Other locales are returned unchanged.
                Locale.forLanguageTag("${locale.toLanguageTag()}-u-nu-latn")
            } else {
                locale
            }
        }
    }
}
