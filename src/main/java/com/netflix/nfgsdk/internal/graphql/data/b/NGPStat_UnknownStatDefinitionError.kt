/*
 * Holds the NGPStat_UnknownStatDefinitionError object type, which lists no interfaces, and returns
 * its one instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_UnknownStatDefinitionError {
  companion object {
    /**
     * Shared with NGPStat_StatValueOutcome and NGPStat_SubmitStatValueOutcome, which read it when
     * they load.
     */
    private val type = ObjectType("NGPStat_UnknownStatDefinitionError")

    fun type(): ObjectType = type
  }
}
