/*
 * Groups four schema types, each in its own companion: NGPLeaderboard_Entry at the top level, and
 * the nested NGPPlayer, NGPLimitsExceededError and NGPLogoutFailure. Each nested companion loads
 * on its own, so reading one type() does not build the others. Only NGPPlayer lists an interface,
 * Node.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_Entry {
  companion object {
    /**
     * A single instance, created on first access to this companion.
     */
    private val type = ObjectType("NGPLeaderboard_Entry")

    fun type(): ObjectType = type
  }
  class NGPPlayer {
    companion object {
      /**
       * The list reads Node's shared value, so Node's companion initializes before this
       * one.
       */
      private val type = ObjectType("NGPPlayer", implements = listOf(Node.type()))

      fun type(): ObjectType = type
    }
  }
  class NGPLimitsExceededError {
    companion object {
      private val type = ObjectType("NGPLimitsExceededError")

      fun type(): ObjectType = type
    }
  }
  class NGPLogoutFailure {
    companion object {
      private val type = ObjectType("NGPLogoutFailure")

      fun type(): ObjectType = type
    }
  }
}
