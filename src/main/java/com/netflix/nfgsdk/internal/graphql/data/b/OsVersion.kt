package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class OsVersion {
  companion object AuthFailureError {
    /**
     * Read by ScreenResolution when it loads. Created once, and the same instance is returned on
     * every call.
     */
    private val type = ObjectType("NGPStat_StatValueNotFoundError")

    fun NoConnectionError(): ObjectType = type
  }
}
