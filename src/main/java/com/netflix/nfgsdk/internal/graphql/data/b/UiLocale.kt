package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

class UiLocale {
  companion object NetworkError {
    /**
     * Read by Platform.PlatformImpl and WifiConnection when they load, so this initializes before
     * them.
     */
    private val type = d0("Node")

    fun NoConnectionError(): d0 = type
  }
}
