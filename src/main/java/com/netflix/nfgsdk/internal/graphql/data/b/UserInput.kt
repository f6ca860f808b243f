package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UserInput {
  companion object AuthFailureError {
    /**
     * Created once on companion load and returned unchanged on every call.
     */
    private val type = ObjectType("PageInfo")

    fun ParseError(): ObjectType = type
  }
}
