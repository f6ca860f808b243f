/*
 * Exposes the Error interface type two ways, through the type field and through type(), and both
 * give one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * GraphQL interface `Error`, shared by the error outcomes.
 */
class Error {
  companion object {
    val type: InterfaceType = InterfaceType("Error")

    fun type(): InterfaceType = type
  }
}
