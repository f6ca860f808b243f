/*
 * Holds the DirectDownload object type, built once in the companion and returned by type(), with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DirectDownload {
  companion object {
    /**
     * Created once on companion load; every call returns the same instance.
     */
    private val type = ObjectType("DirectDownload")

    fun type(): ObjectType = type
  }
}
