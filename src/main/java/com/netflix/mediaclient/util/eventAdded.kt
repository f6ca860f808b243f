package com.netflix.mediaclient.util

import android.content.Context

/**
 * The "nfxpref" preference helpers under the names the SDK calls them by.
 */
object eventAdded {
    @JvmStatic
    fun NetworkError(context: Context?, key: String?, def: Long): Long = AchievementNotificationLogger.getLong(context, key, def)

    @JvmStatic
    fun NoConnectionError(context: Context?, key: String?, value: Long): Boolean = AchievementNotificationLogger.putLong(context, key, value)

    @JvmStatic
    fun ParseError(context: Context?, key: String?, def: String?): String? = AchievementNotificationLogger.getString(context, key, def)

    @JvmStatic
    fun AuthFailureError(context: Context?, key: String?): Boolean = AchievementNotificationLogger.removePref(context, key)

    @JvmStatic
    fun NoConnectionError(context: Context?, key: String?, value: String?): Boolean = AchievementNotificationLogger.putString(context, key, value)

    /** Stores the API stack by name. */
    @JvmStatic
    fun NetworkError(context: Context?, key: String?, stack: com.netflix.mediaclient.service.deviceauth.ApiStack): Boolean =
        AchievementNotificationLogger.putString(context, key, stack.name)
}
