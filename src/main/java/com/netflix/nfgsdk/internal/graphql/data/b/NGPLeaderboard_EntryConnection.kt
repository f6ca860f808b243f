/*
 * Holds the NGPLeaderboard_EntryConnection object type, which the NGPLeaderboard_EntriesOutcome
 * union reads as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `NGPLeaderboard_EntryConnection`
 */
class NGPLeaderboard_EntryConnection {
  companion object {
    val type: ObjectType = ObjectType("NGPLeaderboard_EntryConnection")
  }
}
