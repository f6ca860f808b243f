package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPStat_StatValueSuccess {
  companion object {
    /**
     * Read by NGPStat_StatValueOutcome when it loads. Created once and reused by every caller.
     */
    private val type = i0("NGPStat_StatValueSuccess")

    fun type(): i0 = type
  }
}
