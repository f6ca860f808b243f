/*
 * Declares the union NGPLeaderboard_EntriesOutcome, whose members are the entry connection and the
 * unknown-leaderboard error, built once from those two types' companion values.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `NGPLeaderboard_EntriesOutcome`
*/
public class NGPLeaderboard_EntriesOutcome {

  public companion object {
    /**
     * Two members; reading this initializes NGPLeaderboard_EntryConnection's and
     * NGPLeaderboard_UnknownLeaderboardError's companions.
     */
    public val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
        NGPLeaderboard_EntryConnection.type, NGPLeaderboard_UnknownLeaderboardError.type)
  }
}
