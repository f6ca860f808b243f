package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

/**
 * GraphQL interface `Error`, shared by the error outcomes.
 */
class send {
  companion object JSONException {
    val current: d0 = d0("Error")

    fun JSONException(): d0 = current
  }
}
