package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type `NGPLeaderboard_EntryConnection`
 */
class getPlatform {
  companion object {
    val current: ObjectType = ObjectType("NGPLeaderboard_EntryConnection")
  }
}
