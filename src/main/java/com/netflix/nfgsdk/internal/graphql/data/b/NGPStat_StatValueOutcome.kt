package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

class NGPStat_StatValueOutcome {
  companion object {
    /**
     * The three members are read in this order when the companion loads, so their companions
     * initialize first.
     */
    private val type = p0(
        "NGPStat_StatValueOutcome", NGPStat_StatValueSuccess.type(),
        NGPStat_UnknownStatDefinitionError.type(), NGPStat_StatValueNotFoundError.type())

    fun type(): p0 = type
  }
}
