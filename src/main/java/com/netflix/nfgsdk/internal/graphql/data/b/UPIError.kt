/*
 * Builds the UPIError InterfaceType from its name alone, and the UPI handle error object types
 * list it in their implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * GraphQL interface `UPIError`, shared by the handle errors.
 */
class UPIError {
  companion object {
    val type: InterfaceType = InterfaceType("UPIError")
  }
}
