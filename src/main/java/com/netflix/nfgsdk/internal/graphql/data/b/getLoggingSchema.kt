package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `NGPLeaderboard_UnknownLeaderboardError`
 */
class getLoggingSchema {
  companion object {
    val current: ObjectType = ObjectType("NGPLeaderboard_UnknownLeaderboardError", implements = listOf(send.current))
  }
}
