package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `NGPLeaderboard_UnknownLeaderboardError`
 */
class getLoggingSchema {
  companion object {
    val current: i0 = i0("NGPLeaderboard_UnknownLeaderboardError", implements = listOf(send.current))
  }
}
