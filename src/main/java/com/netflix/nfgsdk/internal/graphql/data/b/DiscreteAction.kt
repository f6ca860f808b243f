package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `UPIHandleTakenError`
 */
class DiscreteAction {
  companion object {
    val current: ObjectType = ObjectType("UPIHandleTakenError", implements = listOf(send.current, DiscreteEvent.current))
  }
}
