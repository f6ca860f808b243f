/*
 * Declares UPIHandleInvalidError as an ObjectType that implements Error and UPIError, so reading
 * it first initializes those two companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `UPIHandleInvalidError`
 */
class UPIHandleInvalidError {
  companion object {
    val type: ObjectType = ObjectType("UPIHandleInvalidError", implements = listOf(Error.type, UPIError.type))
  }
}
