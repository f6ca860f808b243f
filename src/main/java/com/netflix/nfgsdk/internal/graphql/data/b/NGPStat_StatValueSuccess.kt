/*
 * Holds the NGPStat_StatValueSuccess object type, the only member from which GetStatQuery's
 * document selects a stat.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_StatValueSuccess {
  companion object {
    /**
     * Read by NGPStat_StatValueOutcome when it loads. Created once and reused by every caller.
     */
    private val type = ObjectType("NGPStat_StatValueSuccess")

    fun type(): ObjectType = type
  }
}
