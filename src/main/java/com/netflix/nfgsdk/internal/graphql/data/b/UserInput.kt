package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class UserInput {
  companion object AuthFailureError {
    /**
     * Created once on companion load and returned unchanged on every call.
     */
    private val type = i0("PageInfo")

    fun ParseError(): i0 = type
  }
}
