package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class Severed {
  companion object NoConnectionError {
    /**
     * Read by ScreenResolution when it loads. Created once and reused by every caller.
     */
    private val type = i0("NGPStat_StatValueSuccess")

    fun NetworkError(): i0 = type
  }
}
