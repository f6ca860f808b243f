/*
 * Holds the Profile object type, which implements Node, and returns the one companion instance
 * through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Profile {
  companion object {
    /**
     * The list reads Node's shared value, so Node's companion initializes first.
     */
    private val type = ObjectType("Profile", implements = listOf(Node.type()))

    fun type(): ObjectType = type
  }
}
