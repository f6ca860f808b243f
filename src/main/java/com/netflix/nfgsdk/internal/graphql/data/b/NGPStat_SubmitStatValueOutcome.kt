/*
 * Declares the union NGPStat_SubmitStatValueOutcome over a success type and two stat-definition
 * errors. SubmitStatValueMutation keeps only the __typename, the name that tells these members
 * apart.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NGPStat_SubmitStatValueOutcome {
  companion object {
    /**
     * The members are read in this order at load, so the NGPStat_SubmitStatValueSuccess,
     * NGPStat_UnknownStatDefinitionError and NGPStat_ArchivedStatDefinitionError companions
     * initialize first.
     */
    private val type = UnionType(
        "NGPStat_SubmitStatValueOutcome", NGPStat_SubmitStatValueSuccess.type(),
        NGPStat_UnknownStatDefinitionError.type(), NGPStat_ArchivedStatDefinitionError.type)

    fun type(): UnionType = type
  }
}
