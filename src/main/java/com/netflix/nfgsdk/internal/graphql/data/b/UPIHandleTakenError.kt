package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `UPIHandleTakenError`
 */
class UPIHandleTakenError {
  companion object {
    val type: i0 = i0("UPIHandleTakenError", implements = listOf(Error.type, UPIError.type))
  }
}
