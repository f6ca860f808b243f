/*
 * Declares the achievements telemetry calls. Outcomes are given as AchievementStatus, and the
 * action of an error and the origin of a notification use the client-logging enums
 * AchievementActionType and NotificationSource.
 */
package com.netflix.games.achievements.e

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/**
 * Achievements telemetry.
 */
interface AchievementsLogger {
    fun logAchievementEnd(status: AchievementStatus, achievementName: String, value: Int, isOffline: Boolean)
    fun logReadReceipt(status: AchievementStatus, achievementName: String, value: Int)
    fun logEventStart(achievementName: String)
    fun logShowAchievementsPanel()
    fun logSummarizeCache(achievementEntries: List<AchievementEntry>)
    fun logShowNotification(source: NotificationSource, achievements: List<String>)
    /**
     * achievementName is nullable here, so an error need not concern a single achievement; the
     * code and the throwable go alongside the status and the action.
     */
    fun logError(status: AchievementStatus, action: AchievementActionType, code: Int, achievementName: String?, e: Throwable)
    fun logListAchievements()
    fun logDelayedDelivery(value: Int, responseCode: String, achievements: List<String>)
    /**
     * The list may be null, and isOffline is passed as it is in logAchievementEnd.
     */
    fun logListEnd(status: AchievementStatus, list: List<Achievement>?, isOffline: Boolean)
}
