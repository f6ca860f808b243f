/*
 * Holds the NGPPublicUserNotFoundError object type, declared as implementing Error, and returns
 * the same instance on every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUserNotFoundError {
  companion object {
    /**
     * The list reads Error's value at load, so that companion initializes first.
     */
    private val type = ObjectType("NGPPublicUserNotFoundError", implements = listOf(Error.type()))

    fun type(): ObjectType = type
  }
}
