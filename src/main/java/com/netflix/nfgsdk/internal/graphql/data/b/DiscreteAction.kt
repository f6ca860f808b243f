package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `UPIHandleTakenError`
 */
class DiscreteAction {
  companion object {
    val current: i0 = i0("UPIHandleTakenError", implements = listOf(send.current, DiscreteEvent.current))
  }
}
