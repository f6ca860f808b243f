package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class OsVersion {
  companion object AuthFailureError {
    /**
     * Read by ScreenResolution when it loads. Created once, and the same instance is returned on
     * every call.
     */
    private val type = i0("NGPStat_StatValueNotFoundError")

    fun NoConnectionError(): i0 = type
  }
}
