package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class PageInfo {
  companion object {
    /**
     * Created once on companion load and returned unchanged on every call.
     */
    private val type = i0("PageInfo")

    fun type(): i0 = type
  }
}
