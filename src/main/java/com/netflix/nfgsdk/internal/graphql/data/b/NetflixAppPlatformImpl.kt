package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `NGPLeaderboard_EntriesOutcome`
*/
public class `NetflixAppPlatform$NetflixAppPlatformImpl` {

  public companion object {
    /**
     * Two members; reading this initializes getPlatform's and getLoggingSchema's companions.
     */
    public val current: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
        getPlatform.current, getLoggingSchema.current)
  }
}
