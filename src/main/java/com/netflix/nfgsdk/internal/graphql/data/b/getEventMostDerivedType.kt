package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `UPIHandleInvalidError`
 */
class getEventMostDerivedType {
  companion object {
    val current: i0 = i0("UPIHandleInvalidError", implements = listOf(send.current, DiscreteEvent.current))
  }
}
