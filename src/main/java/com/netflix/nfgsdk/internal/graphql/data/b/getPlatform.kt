package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
 * GraphQL object type `NGPLeaderboard_EntryConnection`
 */
class getPlatform {
  companion object {
    val current: i0 = i0("NGPLeaderboard_EntryConnection")
  }
}
