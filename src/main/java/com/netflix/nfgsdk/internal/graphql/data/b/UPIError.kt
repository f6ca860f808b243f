package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

/**
 * GraphQL interface `UPIError`, shared by the handle errors.
 */
class UPIError {
  companion object {
    val type: d0 = d0("UPIError")
  }
}
