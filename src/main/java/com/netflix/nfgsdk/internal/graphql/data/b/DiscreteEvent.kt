package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

/**
 * GraphQL interface `UPIError`, shared by the handle errors.
 */
class DiscreteEvent {
  companion object {
    val current: d0 = d0("UPIError")
  }
}
