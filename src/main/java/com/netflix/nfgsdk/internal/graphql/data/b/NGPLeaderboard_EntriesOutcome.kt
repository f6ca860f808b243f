package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `NGPLeaderboard_EntriesOutcome`
*/
public class NGPLeaderboard_EntriesOutcome {

  public companion object {
    /**
     * Two members; reading this initializes NGPLeaderboard_EntryConnection's and
     * NGPLeaderboard_UnknownLeaderboardError's companions.
     */
    public val type: p0 = p0("NGPLeaderboard_EntriesOutcome",
        NGPLeaderboard_EntryConnection.type, NGPLeaderboard_UnknownLeaderboardError.type)
  }
}
