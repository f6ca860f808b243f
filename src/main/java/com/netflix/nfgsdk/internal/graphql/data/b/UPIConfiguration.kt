package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class UPIConfiguration {
  companion object {
    /**
     * Built once and returned as the same instance on every call.
     */
    private val type = i0("UPIConfiguration")

    fun type(): i0 = type
  }
}
