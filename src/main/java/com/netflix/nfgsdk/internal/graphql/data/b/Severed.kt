package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Severed {
  companion object NoConnectionError {
    /**
     * Read by ScreenResolution when it loads. Created once and reused by every caller.
     */
    private val type = ObjectType("NGPStat_StatValueSuccess")

    fun NetworkError(): ObjectType = type
  }
}
