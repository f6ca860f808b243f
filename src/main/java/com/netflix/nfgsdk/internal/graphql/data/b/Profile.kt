package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class Profile {
  companion object {
    /**
     * The list reads Node's shared value, so Node's companion initializes first.
     */
    private val type = i0("Profile", implements = listOf(Node.type()))

    fun type(): i0 = type
  }
}
