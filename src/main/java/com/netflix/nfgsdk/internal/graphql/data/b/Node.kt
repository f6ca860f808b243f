package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0

class Node {
  companion object {
    /**
     * Read by NGPLeaderboard_Entry.NGPPlayer and Profile when they load, so this initializes
     * before them.
     */
    private val type = d0("Node")

    fun type(): d0 = type
  }
}
