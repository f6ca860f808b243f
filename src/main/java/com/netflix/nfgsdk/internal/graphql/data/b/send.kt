package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * GraphQL interface `Error`, shared by the error outcomes.
 */
class send {
  companion object JSONException {
    val current: InterfaceType = InterfaceType("Error")

    fun JSONException(): InterfaceType = current
  }
}
