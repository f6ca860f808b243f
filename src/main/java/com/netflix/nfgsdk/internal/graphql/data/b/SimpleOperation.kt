package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class SimpleOperation {
  companion object NoConnectionError {
    /**
     * Built once when the companion loads; every call returns this instance.
     */
    private val type = ObjectType("UPIHandle")

    fun NoConnectionError(): ObjectType = type
  }
}
