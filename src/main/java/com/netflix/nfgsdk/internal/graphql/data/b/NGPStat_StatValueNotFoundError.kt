package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPStat_StatValueNotFoundError {
  companion object {
    /**
     * Read by NGPStat_StatValueOutcome when it loads. Created once, and the same instance is returned on
     * every call.
     */
    private val type = i0("NGPStat_StatValueNotFoundError")

    fun type(): i0 = type
  }
}
