/*
 * Holds the NGPPublicUserLookupError object type, which implements Error, and hands out its single
 * instance through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUserLookupError {
  companion object {
    /**
     * The list reads Error's value at load, so that companion initializes first.
     */
    private val type = ObjectType("NGPPublicUserLookupError", implements = listOf(Error.type()))

    fun type(): ObjectType = type
  }
}
