package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPStat_UnknownStatDefinitionError {
  companion object {
    /**
     * Shared with NGPStat_StatValueOutcome and NGPStat_SubmitStatValueOutcome, which read it when
     * they load.
     */
    private val type = i0("NGPStat_UnknownStatDefinitionError")

    fun type(): i0 = type
  }
}
