/*
 * Declares UPIHandleTakenError as an ObjectType that implements both Error and UPIError, built
 * once in its companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `UPIHandleTakenError`
 */
class UPIHandleTakenError {
  companion object {
    val type: ObjectType = ObjectType("UPIHandleTakenError", implements = listOf(Error.type, UPIError.type))
  }
}
