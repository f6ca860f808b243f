package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class UiLocale {
  companion object NetworkError {
    /**
     * Read by Platform.PlatformImpl and WifiConnection when they load, so this initializes before
     * them.
     */
    private val type = InterfaceType("Node")

    fun NoConnectionError(): InterfaceType = type
  }
}
