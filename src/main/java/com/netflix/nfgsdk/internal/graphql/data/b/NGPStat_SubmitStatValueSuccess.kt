/*
 * Holds the NGPStat_SubmitStatValueSuccess object type, declared without interfaces, and exposes
 * its one shared instance only through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_SubmitStatValueSuccess {
  companion object {
    /**
     * Read by NGPStat_SubmitStatValueOutcome when it loads. Created once and shared.
     */
    private val type = ObjectType("NGPStat_SubmitStatValueSuccess")

    fun type(): ObjectType = type
  }
}
