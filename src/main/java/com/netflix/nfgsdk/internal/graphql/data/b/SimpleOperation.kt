package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class SimpleOperation {
  companion object NoConnectionError {
    /**
     * Built once when the companion loads; every call returns this instance.
     */
    private val type = i0("UPIHandle")

    fun NoConnectionError(): i0 = type
  }
}
