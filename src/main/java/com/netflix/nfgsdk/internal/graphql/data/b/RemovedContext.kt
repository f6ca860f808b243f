package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class RemovedContext {
  companion object AuthFailureError {
    /**
     * Built once and returned as the same instance on every call.
     */
    private val type = ObjectType("UPIConfiguration")

    fun JSONException(): ObjectType = type
  }
}
