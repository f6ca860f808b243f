package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPStat_SubmitStatValueSuccess {
  companion object {
    /**
     * Read by NGPStat_SubmitStatValueOutcome when it loads. Created once and shared.
     */
    private val type = i0("NGPStat_SubmitStatValueSuccess")

    fun type(): i0 = type
  }
}
