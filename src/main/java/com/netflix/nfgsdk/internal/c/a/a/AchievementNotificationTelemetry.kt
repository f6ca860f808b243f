package com.netflix.nfgsdk.internal.c.a.a

/**
 * Telemetry of the achievement notification.
 */
interface NetworkError {
    /** The notification for these ids was shown. */
    fun NetworkError(achievementIds: List<String>)

    /** The notification for these ids was selected. */
    fun NoConnectionError(achievementIds: List<String>)
}
