/*
 * Keeps the UPIConfiguration ObjectType privately and returns it from type(), which
 * UPIConfigurationOutcome uses as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPIConfiguration {
  companion object {
    /**
     * Built once and returned as the same instance on every call.
     */
    private val type = ObjectType("UPIConfiguration")

    fun type(): ObjectType = type
  }
}
