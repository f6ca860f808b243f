/*
 * Static facade over AchievementNotificationLogger's preference calls; @JvmStatic lets Java
 * callers write NfxPrefs.getString and similar calls directly. Each method forwards its arguments
 * unchanged and returns what the delegate returns. putApiStack stores an ApiStack as its enum
 * name.
 */
package com.netflix.mediaclient.util

import android.content.Context

/**
 * The "nfxpref" preference helpers, served by AchievementNotificationLogger's companion.
 */
object NfxPrefs {
    @JvmStatic
    fun getLong(context: Context?, key: String?, def: Long): Long = AchievementNotificationLogger.getLong(context, key, def)

    @JvmStatic
    fun putLong(context: Context?, key: String?, value: Long): Boolean = AchievementNotificationLogger.putLong(context, key, value)

    @JvmStatic
    fun getString(context: Context?, key: String?, def: String?): String? = AchievementNotificationLogger.getString(context, key, def)

    /**
     * Forwards to removePref, the same call that PrefsRemovalBatch.removeNow uses.
     */
    @JvmStatic
    fun remove(context: Context?, key: String?): Boolean = AchievementNotificationLogger.removePref(context, key)

    @JvmStatic
    fun putString(context: Context?, key: String?, value: String?): Boolean = AchievementNotificationLogger.putString(context, key, value)

    /** Stores the API stack by name. */
    @JvmStatic
    fun putApiStack(context: Context?, key: String?, stack: com.netflix.mediaclient.service.deviceauth.ApiStack): Boolean =
        AchievementNotificationLogger.putString(context, key, stack.name)
}
