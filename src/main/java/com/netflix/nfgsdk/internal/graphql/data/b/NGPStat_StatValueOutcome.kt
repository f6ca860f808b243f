/*
 * Declares the union NGPStat_StatValueOutcome over one success type and two error types, the same
 * set that GetStatQuery's Outcome tells apart by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class NGPStat_StatValueOutcome {
  companion object {
    /**
     * The three members are read in this order when the companion loads, so their companions
     * initialize first.
     */
    private val type = UnionType(
        "NGPStat_StatValueOutcome", NGPStat_StatValueSuccess.type(),
        NGPStat_UnknownStatDefinitionError.type(), NGPStat_StatValueNotFoundError.type())

    fun type(): UnionType = type
  }
}
