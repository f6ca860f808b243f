/*
 * Keeps the UPISetHandleSuccess ObjectType privately and returns it from type(), which
 * UPISetHandleOutcome reads as its first member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPISetHandleSuccess {
  companion object {
    /**
     * One shared instance, created when the companion first loads.
     */
    private val type = ObjectType("UPISetHandleSuccess")

    fun type(): ObjectType = type
  }
}
