package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `NGPLeaderboard_UnknownLeaderboardError`
 */
class NGPLeaderboard_UnknownLeaderboardError {
  companion object {
    val type: i0 = i0("NGPLeaderboard_UnknownLeaderboardError", implements = listOf(Error.type))
  }
}
