package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class DirectDownload {
  companion object {
    /**
     * Created once on companion load; every call returns the same instance.
     */
    private val type = i0("DirectDownload")

    fun type(): i0 = type
  }
}
