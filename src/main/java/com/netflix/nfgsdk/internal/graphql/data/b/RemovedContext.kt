package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class RemovedContext {
  companion object AuthFailureError {
    /**
     * Built once and returned as the same instance on every call.
     */
    private val type = i0("UPIConfiguration")

    fun JSONException(): i0 = type
  }
}
