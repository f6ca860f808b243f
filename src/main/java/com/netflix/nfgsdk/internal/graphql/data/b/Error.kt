package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

/**
 * GraphQL interface `Error`, shared by the error outcomes.
 */
class Error {
  companion object {
    val type: d0 = d0("Error")

    fun type(): d0 = type
  }
}
