package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class WiredConnection {
  companion object NetworkError {
    /**
     * Read by SeveredForVppa when it loads. Created once and shared.
     */
    private val type = ObjectType("NGPStat_SubmitStatValueSuccess")

    fun NoConnectionError(): ObjectType = type
  }
}
