package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * GraphQL interface `UPIError`, shared by the handle errors.
 */
class DiscreteEvent {
  companion object {
    val current: InterfaceType = InterfaceType("UPIError")
  }
}
