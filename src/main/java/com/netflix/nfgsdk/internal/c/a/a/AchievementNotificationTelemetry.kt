package com.netflix.nfgsdk.internal.c.a.a

/**
 * Telemetry of the achievement notification.
 */
interface AchievementNotificationTelemetry {
    /** The notification for these ids was shown. */
    fun logNotificationShown(achievementIds: List<String>)

    /** The notification for these ids was selected. */
    fun logNotificationSelected(achievementIds: List<String>)
}
