/*
 * Holds the NGPStat_StatValueNotFoundError object type, declared with no interfaces and exposed
 * only through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_StatValueNotFoundError {
  companion object {
    /**
     * Read by NGPStat_StatValueOutcome when it loads. Created once, and the same instance is returned on
     * every call.
     */
    private val type = ObjectType("NGPStat_StatValueNotFoundError")

    fun type(): ObjectType = type
  }
}
