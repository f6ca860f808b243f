/*
 * Keeps the UPIHandle ObjectType in a private companion val and returns that one instance from
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPIHandle {
  companion object {
    /**
     * Built once when the companion loads; every call returns this instance.
     */
    private val type = ObjectType("UPIHandle")

    fun type(): ObjectType = type
  }
}
