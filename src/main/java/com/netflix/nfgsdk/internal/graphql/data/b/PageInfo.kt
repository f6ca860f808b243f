/*
 * Holds the PageInfo object type, with no interfaces, and returns it through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    /**
     * Created once on companion load and returned unchanged on every call.
     */
    private val type = ObjectType("PageInfo")

    fun type(): ObjectType = type
  }
}
