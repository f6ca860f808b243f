/*
 * Turns achievement activity into client-logging events. Each override builds one event model from
 * its arguments and passes it straight to Logger.logEvent, and no state is kept between calls.
 * Single names go into string arrays, Int values widen to Long, and an AchievementStatus is sent
 * by its enum name. The AchievementActionType given to each model marks what happened, so unlock
 * starts and ends, read receipts, panel and list views, notifications, delayed deliveries, cache
 * summaries and errors stay apart even where they share a model class. No call depends on an
 * earlier one.
 */
package com.netflix.games.achievements.e

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Every method logs exactly one event through Logger. The game-play session id is read at call
 * time, so each event carries whichever session is current then.
 */
class AchievementsLoggerImpl : AchievementsLogger {
    /**
     * Reports how an unlock ended, with the status name, the value and the offline flag. It uses
     * the achievementUnlock action type, the same one as logEventStart and logDelayedDelivery.
     */
    override fun logAchievementEnd(
        status: AchievementStatus,
        achievementName: String,
        value: Int,
        isOffline: Boolean
    ) {
        // The single name is wrapped in a one-element array because the event takes an array of
        // names.
        Logger.logEvent(
            AchievementEventEnd(
                isOffline,
                value.toLong(),
                status.name,
                listOf(achievementName).toTypedArray(),
                AchievementActionType.achievementUnlock,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Has the same shape as logAchievementEnd but no offline flag, and is tagged
     * achievementReadReceipt. A value of 5 is sent as 5L.
     */
    override fun logReadReceipt(status: AchievementStatus, achievementName: String, value: Int) {
        Logger.logEvent(
            AchievementReadReceipt(
                value.toLong(),
                status.name,
                listOf(achievementName).toTypedArray(),
                AchievementActionType.achievementReadReceipt,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Marks the start of an unlock for one named achievement. It carries no status or value;
     * logAchievementEnd supplies those.
     */
    override fun logEventStart(achievementName: String) {
        Logger.logEvent(
            AchievementEventStart(
                listOf(achievementName).toTypedArray(),
                AchievementActionType.achievementUnlock,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * No particular achievement is involved, so the name array is empty and the action type alone
     * tells these events apart.
     */
    override fun logShowAchievementsPanel() {
        // Builds the same AchievementEventStart model as logEventStart and logListAchievements, so
        // only the action type marks this as a panel view.
        Logger.logEvent(
            AchievementEventStart(
                emptyArray(),
                AchievementActionType.showAchievementsPanel,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Missing progress, timestamp or lastUpdated are reported as 0, so every entry yields exactly
     * one record. An empty list still logs one event with zero records.
     */
    override fun logSummarizeCache(achievementEntries: List<AchievementEntry>) {
        // The request/server flags of each record are derived from the entry's state.
        val records = achievementEntries.map { entry ->
            AchievementDbRecord(
                AchievementState.requestForNotAllCaps(entry.state),
                entry.progress?.toLong() ?: 0L,
                entry.name,
                entry.timestamp ?: 0L,
                AchievementState.jsonForServer(entry.state),
                entry.lastUpdated ?: 0L,
                AchievementState.authForServer(entry.state),
                entry.isUnlocked,
                AchievementState.requestForUnlock(entry.state)
            )
        }.toTypedArray()

        // The whole snapshot goes out as one event, so a cache of 3 entries logs one event that
        // holds 3 records, not 3 events.
        Logger.logEvent(
            SummarizeAchievementsCache(
                records,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * The names keep their order and count. An empty list logs an event with an empty name array.
     */
    override fun logShowNotification(source: NotificationSource, achievements: List<String>) {
        Logger.logEvent(
            AchievementShowNotification(
                source,
                achievements.toTypedArray(),
                AchievementActionType.showAchievementNotification,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * The caller's action is passed through, so the error is tagged with the operation that
     * failed, while ErrorType is always achievementsApi. The status gives both the error name and,
     * through status.value turned into a decimal string, the code field of ErrorDetails.
     */
    override fun logError(
        status: AchievementStatus,
        action: AchievementActionType,
        code: Int,
        achievementName: String?,
        e: Throwable
    ) {
        // The cause is wrapped in a new Exception so the logged stack trace also shows this call
        // site. When e has no message, the status name becomes the message. A null achievementName
        // gives an empty name array, and the numeric value field is always 0.
        Logger.logEvent(
            AchievementError(
                action,
                0L,
                status.name,
                listOf(achievementName).filterNotNull().toTypedArray(),
                ErrorType.achievementsApi,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.getStackTraceString(Exception(e.message ?: status.name, e)),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            ),
        )
    }

    /**
     * Marks the start of a list request. logListEnd reports its outcome under the same
     * listAchievements action type.
     */
    override fun logListAchievements() {
        Logger.logEvent(
            AchievementEventStart(
                emptyArray(),
                AchievementActionType.listAchievements,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * The response code is sent as the raw string given. The achievements list becomes the name
     * array in its given order.
     */
    override fun logDelayedDelivery(value: Int, responseCode: String, achievements: List<String>) {
        Logger.logEvent(
            AchievementDelayedDelivery(
                value.toLong(),
                responseCode,
                achievements.toTypedArray(),
                AchievementActionType.achievementUnlock,
                NetflixPlatformProvider.getGamePlaySessionId()
            ),
        )
    }

    /**
     * A null list is sent as a null name array rather than an empty one, and the value field is
     * always 0.
     */
    override fun logListEnd(status: AchievementStatus, list: List<Achievement>?, isOffline: Boolean) {
        // Only the names are taken from the achievements, so a list of two achievements sends a
        // two-name array.
        Logger.logEvent(
            AchievementEventEnd(
                isOffline,
                0L,
                status.name,
                list?.map { it.name }?.toTypedArray(),
                AchievementActionType.listAchievements,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

}
