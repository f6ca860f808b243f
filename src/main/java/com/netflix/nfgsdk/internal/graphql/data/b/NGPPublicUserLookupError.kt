package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPPublicUserLookupError {
  companion object {
    /**
     * The list reads Error's value at load, so that companion initializes first.
     */
    private val type = i0("NGPPublicUserLookupError", implements = listOf(Error.type()))

    fun type(): i0 = type
  }
}
