/*
 * Holds the Node interface type, which Account, ConsumerCountry, NGPAuthenticatedUser and
 * NGPPublicUser list as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class Node {
  companion object {
    /**
     * Read by NGPLeaderboard_Entry.NGPPlayer and Profile when they load, so this initializes
     * before them.
     */
    private val type = InterfaceType("Node")

    fun type(): InterfaceType = type
  }
}
