/*
 * Logs achievement notification shown and selected events through the shared event logger, each
 * tagged with the game play session id given at construction. Separately, the companion offers
 * static helpers over the private SharedPreferences file "nfxpref". Those helpers fall back to
 * false or the caller's default when the Context is null or when the preference access throws,
 * logging the Throwable at info level. Writers call apply(), so a true result means the change
 * reached the in-memory preferences, and the disk write finishes later. commitPrefs and
 * commitPrefsInBackground call commit() instead, on the calling thread or on a new thread.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.mediaclient.Log

/**
 * gamePlaySessionId may be null and is passed unchanged as the first argument of both logged
 * events.
 */
class AchievementNotificationLogger(
  private val gamePlaySessionId: String?,
) : com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationTelemetry {

  companion object {
    /**
     * Returns false for a null context or when getting the file or applying the edit throws; the
     * key is passed on unchecked, unlike in removePref and putString.
     */
    @JvmStatic
    fun putInt(
      context: Context?,
      key: String?,
      value: Int,
    ): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val prefs = context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)
        val edit = prefs.edit()
        edit.putInt(key, value)
        edit.apply()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to save to" + " preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    /**
     * The value argument doubles as the default: it is returned for a null context, a missing key
     * or a failed read, such as the ClassCastException thrown when the key holds a non-int.
     */
    @JvmStatic
    fun getInt(context: Context?,
        key: String?,
        value: Int,): Int {
      val rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return value
      }
      try {
        return context?.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)?.getInt(key, value) ?: value
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to get preferences!", t)
      }
      return value
    }

    /**
     * Takes no default: a null context, a missing key and a failed read all return false, so a
     * caller cannot tell them apart from a stored false.
     */
    @JvmStatic
    fun getBoolean(
      context: Context?,
      key: String?,
    ): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val value: Boolean =
          context!!.getSharedPreferences("nfxpref",
              Context.MODE_PRIVATE)
              .getBoolean(key, false)
        rtrn = value
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to get preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    /**
     * Same fallback rules as getInt, with value returned for a null context, a missing key or a
     * failed read.
     */
    @JvmStatic
    fun getLong(context: Context?, key: String?, value: Long): Long {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return value
      }
      try {
        val lVal: Long =
          context?.getSharedPreferences("nfxpref",
              Context.MODE_PRIVATE)
              ?.getLong(key, value)
              ?:value
        return lVal
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to get preferences!", t)
      }
      return value
    }

    /**
     * Also rejects a null key before touching preferences; the later null checks on prefs and
     * editor log at error level and return false without removing anything.
     */
    @JvmStatic
    fun removePref(
      context: Context?,
      key: String?,
    ): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else if (key == null) {
        Log.d("nfxpref", "Name is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val prefs = context?.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)
        if (prefs == null) {
          Log.e("nfxpref", "Prefs null, not expected!")
          return false
        }
        val edit = prefs.edit()
        if (edit == null) {
          Log.e("nfxpref", "Editor null, not expected!")
          return false
        }
        edit.remove(key)
        edit.apply()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to save to" + " preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    /**
     * Opens an editor with no pending changes and calls commit(), which blocks the calling thread
     * until it finishes; a null context throws at !! and is only logged, and the caller gets no
     * result.
     */
    @JvmStatic
    fun commitPrefs(context: Context?, ) {
      try {
        context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE).edit().commit()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to commitPref", t)
      }
    }

    /**
     * Returns at once; the commit result is discarded, and an exception on the new thread is
     * outside this try block.
     */
    @JvmStatic
    fun commitPrefsInBackground(context: Context?, ) {
      try {
        // A null context fails inside the try and is only logged; the commit runs on a new thread.
        val prefs = context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)
        Thread({
          prefs.edit().commit()
        }).start()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to commitPref", t)
      }
    }

    /**
     * Rejects a null key like removePref; a null value is handed to putString, which the platform
     * treats as removing the key.
     */
    @JvmStatic
    fun putString(
      context: Context?,
      key: String?,
      value: String?,
    ): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else if (key == null) {
        Log.d("nfxpref", "Name is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val editor = context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to save to" + " preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    @JvmStatic
    fun putBoolean(
      context: Context?,
      key: String?,
      value: Boolean,
    ): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val editor = context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        editor.apply()
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to save to" + " preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    @JvmStatic
    fun putLong(context: Context?, key: String?, value: Long): Boolean {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return false
      }
      try {
        val editor = context!!.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE).edit()
        editor.putLong(key, value)
        editor.apply()
        rtrn = true
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to save to" + " preferences!", t)
        rtrn = false
      }
      return rtrn
    }

    /**
     * A stored string wins over def; def comes back for a null context, a missing key or a failed
     * read.
     */
    @JvmStatic
    fun getString(
      context: Context?,
      key: String?,
      def: String?,
    ): String? {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return def
      }
      try {
        return context?.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)?.getString(key, def)
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to get preferences!", t)
      }
      return def
    }

    /**
     * Same fallbacks as getString; on success the set is the one SharedPreferences returns, which
     * callers should not modify.
     */
    @JvmStatic
    fun getStringSet(
      context: Context?,
      key: String?,
      def: Set<String>?,
    ): Set<String>? {
      var rtrn: Boolean
      if (context == null) {
        Log.d("nfxpref", "Context is null!")
        rtrn = false
      } else {
        rtrn = true
      }
      if (!rtrn) {
        return def
      }
      try {
        return context?.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)?.getStringSet(key, def)
      } catch (t: Throwable) {
        Log.i("nfxpref", "Failed to get preferences!", t)
      }
      return def
    }
  }

  /**
   * The id list becomes an array for the event, so an empty list still logs one event with an
   * empty array; the remaining arguments are the same on every call.
   */
  override fun logNotificationShown(achievementIds:List<String>) {
    com.netflix.cl.Logger.INSTANCE.logEvent(
        AchievementNotificationShown(
            gamePlaySessionId,
            achievementIds.toTypedArray(),
            AppView.achievementUnlockedNotification,
            false,
            null
        )
    )
  }

  /**
   * Mirrors logNotificationShown for a selection, adding CommandValue.SelectCommand as the command
   * value.
   */
  override fun logNotificationSelected( achievementIds:List<String>) {
    com.netflix.cl.Logger.INSTANCE.logEvent(
        AchievementNotificationSelected(
            gamePlaySessionId,
            achievementIds.toTypedArray(),
            AppView.achievementUnlockedNotification,
            null,
            CommandValue.SelectCommand,
            null
        )
    )
  }
}
