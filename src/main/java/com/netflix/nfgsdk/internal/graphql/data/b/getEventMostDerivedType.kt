package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `UPIHandleInvalidError`
 */
class getEventMostDerivedType {
  companion object {
    val current: ObjectType = ObjectType("UPIHandleInvalidError", implements = listOf(send.current, DiscreteEvent.current))
  }
}
