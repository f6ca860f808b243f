package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class TestAllocation {
  companion object {
    /**
     * The same instance on every call, created when the companion first loads.
     */
    private val type = i0("TestAllocation")

    fun type(): i0 = type
  }
}
