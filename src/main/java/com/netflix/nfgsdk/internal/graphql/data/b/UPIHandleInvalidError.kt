package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `UPIHandleInvalidError`
 */
class UPIHandleInvalidError {
  companion object {
    val type: i0 = i0("UPIHandleInvalidError", implements = listOf(Error.type, UPIError.type))
  }
}
