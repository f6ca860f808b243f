package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPLeaderboard_Entry {
  companion object {
    /**
     * A single instance, created on first access to this companion.
     */
    private val type = i0("NGPLeaderboard_Entry")

    fun type(): i0 = type
  }
  class NGPPlayer {
    companion object {
      /**
       * The list reads Node's shared value, so Node's companion initializes before this
       * one.
       */
      private val type = i0("NGPPlayer", implements = listOf(Node.type()))

      fun type(): i0 = type
    }
  }
  class NGPLimitsExceededError {
    companion object {
      private val type = i0("NGPLimitsExceededError")

      fun type(): i0 = type
    }
  }
  class NGPLogoutFailure {
    companion object {
      private val type = i0("NGPLogoutFailure")

      fun type(): i0 = type
    }
  }
}
