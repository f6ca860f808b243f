/*
 * Holds this error's object type, which implements Error and is read as a member of
 * NGPLeaderboard_EntriesOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `NGPLeaderboard_UnknownLeaderboardError`
 */
class NGPLeaderboard_UnknownLeaderboardError {
  companion object {
    val type: ObjectType = ObjectType("NGPLeaderboard_UnknownLeaderboardError", implements = listOf(Error.type))
  }
}
