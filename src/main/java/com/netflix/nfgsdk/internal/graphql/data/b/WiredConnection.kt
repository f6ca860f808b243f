package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class WiredConnection {
  companion object NetworkError {
    /**
     * Read by SeveredForVppa when it loads. Created once and shared.
     */
    private val type = i0("NGPStat_SubmitStatValueSuccess")

    fun NoConnectionError(): i0 = type
  }
}
