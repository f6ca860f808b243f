/*
 * Supplies the GraphQL client configuration: the secondary constructor keeps a base URL and wraps
 * the given DataRequestSender in an MslVolleyHttpEngine, which the client receives from
 * httpEngine(). No code here sets scope or flag, so dispatcher() returns null and auto persisted
 * queries stay off. prepareDrawable in the companion is a Drawable helper that does not use the
 * configuration.
 */
package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Built through this primary constructor alone, baseUrl() and httpEngine() also return null.
 */
class GraphQlConfig() : com.netflix.nfgsdk.internal.graphql.a.e.GraphQlClientConfig {
  private var scope: CoroutineDispatcher? = null
  private var flag: Boolean = false
  private var baseUrl: String? = null
  private var requestSender: com.netflix.nfgsdk.internal.graphql.impl.a.e.MslVolleyHttpEngine? = null

  constructor(graphQlBaseUrl: String,
    dataRequestSender: com.netflix.mediaclient.service.d.DataRequestSender
  ) : this() {
    baseUrl = graphQlBaseUrl
    requestSender = com.netflix.nfgsdk.internal.graphql.impl.a.e.MslVolleyHttpEngine(dataRequestSender)
  }

  override fun baseUrl(): String? = baseUrl

  override fun useAutoPersistedQueries(): Boolean = flag

  override fun dispatcher(): CoroutineDispatcher? = scope

  override fun httpEngine(): HttpEngine? = requestSender

  companion object {

    @JvmStatic
    fun prepareDrawable(
      drawable: Drawable?,
      color: ColorStateList?,
      height: Int,
    ): Drawable? {
      if (drawable == null) return null
      val drawableCompat = DrawableCompat.wrap(drawable.mutate())
      // Width follows the intrinsic aspect ratio: a 48x24 drawable asked for height 30 gets ratio
      // 2.0 and width 60.
      val ratio: Float = drawableCompat.intrinsicWidth.toFloat() /
                drawableCompat.intrinsicHeight.toFloat()
      val width = (height * ratio).toInt()
      // A zero or negative height leaves the drawable's bounds as they were, while the tint is
      // still applied.
      if (height > 0) {
        drawableCompat.setBounds(0, 0, width, height)
      }
      if (color != null) {
        DrawableCompat.setTintList(drawableCompat, color)
      }
      return drawableCompat
    }
  }
}
