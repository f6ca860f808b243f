package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPPublicUserNotFoundError {
  companion object {
    /**
     * The list reads Error's value at load, so that companion initializes first.
     */
    private val type = i0("NGPPublicUserNotFoundError", implements = listOf(Error.type()))

    fun type(): i0 = type
  }
}
