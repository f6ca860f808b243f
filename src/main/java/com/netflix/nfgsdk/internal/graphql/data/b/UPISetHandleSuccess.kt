package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class UPISetHandleSuccess {
  companion object {
    /**
     * One shared instance, created when the companion first loads.
     */
    private val type = i0("UPISetHandleSuccess")

    fun type(): i0 = type
  }
}
