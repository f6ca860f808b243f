package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class TimeoutError {
  companion object ParseError {
    /**
     * Created once on companion load; every call returns the same instance.
     */
    private val type = ObjectType("DirectDownload")

    fun ParseError(): ObjectType = type
  }
}
