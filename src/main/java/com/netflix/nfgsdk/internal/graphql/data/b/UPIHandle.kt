package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class UPIHandle {
  companion object {
    /**
     * Built once when the companion loads; every call returns this instance.
     */
    private val type = i0("UPIHandle")

    fun type(): i0 = type
  }
}
