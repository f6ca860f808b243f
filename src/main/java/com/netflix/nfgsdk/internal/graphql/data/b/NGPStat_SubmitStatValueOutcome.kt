package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

class NGPStat_SubmitStatValueOutcome {
  companion object {
    /**
     * The members are read in this order at load, so the NGPStat_SubmitStatValueSuccess,
     * NGPStat_UnknownStatDefinitionError and NGPStat_ArchivedStatDefinitionError companions
     * initialize first.
     */
    private val type = p0(
        "NGPStat_SubmitStatValueOutcome", NGPStat_SubmitStatValueSuccess.type(),
        NGPStat_UnknownStatDefinitionError.type(), NGPStat_ArchivedStatDefinitionError.type)

    fun type(): p0 = type
  }
}
