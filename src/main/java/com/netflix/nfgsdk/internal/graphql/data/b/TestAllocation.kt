/*
 * Keeps the TestAllocation ObjectType in a private companion val and returns that one instance
 * from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class TestAllocation {
  companion object {
    /**
     * The same instance on every call, created when the companion first loads.
     */
    private val type = ObjectType("TestAllocation")

    fun type(): ObjectType = type
  }
}
