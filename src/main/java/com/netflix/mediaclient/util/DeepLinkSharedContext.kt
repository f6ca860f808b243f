/*
 * Turns an incoming Intent into a DeepLinkSharedContext: fromIntent reads the "source" and
 * "sharedUuid" string extras and returns a context only when the uuid is non-empty and the source
 * equals "samurai" ignoring case, otherwise null. The result exposes both values as public mutable
 * fields and prints them through toString. BackgroundTarget is a separate Glide target that sets a
 * loaded Drawable as a View's background.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

/**
 * Shared context received with a deep link from another app.
 */
class DeepLinkSharedContext {
  @JvmField
  var source: String? = null
  @JvmField
  var uuid: String? = null

  /**
   * Only fromIntent calls this two-argument form; the public no-argument constructor leaves both
   * fields null.
   */
  private constructor(theDeepLinkSource: String?, theDeepLinkUuid: String?) {
    source = theDeepLinkSource
    uuid = theDeepLinkUuid
  }

  constructor()

  override fun toString(): String =
    ("DeepLinkSharedContext{"
            + "uuid='" + uuid + '\''
            + ", source='" + source + '\''
            + '}')

  class BackgroundTarget(private val view: View) : CustomTarget<Drawable>() {
    // The transition is ignored, so the drawable is applied directly; onResourceReady routes
    // through here.
    fun showResource(resource: Drawable, transition: Transition<in Drawable>?) {
      view.background = resource
    }
    override fun onLoadCleared(placeholder: Drawable?) {
      // No cleanup needed
    }


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
      showResource(resource, transition)
    }
  }

  companion object {

    @JvmStatic
    fun fromIntent(intent: Intent?): DeepLinkSharedContext? {
      if (intent == null) return null

      Log.e("DeepLinkSharedContext", "Checking for deep link from other app", intent)

      val deepLinkSource = intent.getStringExtra("source")
      val deepLinkUuid = intent.getStringExtra("sharedUuid")

      // The uuid check runs first, so a missing uuid returns null whatever the source says.
      if (NullSafeStrings.isEmpty(deepLinkUuid)) {
        // No shared UUID in the intent
        Log.i("DeepLinkSharedContext", "Deep link not found.")
        return null
      }

      // The comparison is null-safe: a null or different source falls through to the final return
      // of null.
      if ("samurai".equals(deepLinkSource, ignoreCase = true)) {
        // Only the streaming app is accepted as source
        val deepLinkContext = DeepLinkSharedContext(deepLinkSource, deepLinkUuid)
        Log.d("DeepLinkSharedContext", "Deep link found: %s", deepLinkContext)
        return deepLinkContext
      }

      Log.d("DeepLinkSharedContext", "Source is not streaming app, but %s", deepLinkSource)
      return null
    }
  }
}
