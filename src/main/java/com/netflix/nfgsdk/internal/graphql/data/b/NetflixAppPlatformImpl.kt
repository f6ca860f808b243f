package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `NGPLeaderboard_EntriesOutcome`
*/
public class `NetflixAppPlatform$NetflixAppPlatformImpl` {

  public companion object {
    /**
     * Two members; reading this initializes getPlatform's and getLoggingSchema's companions.
     */
    public val current: p0 = p0("NGPLeaderboard_EntriesOutcome",
        getPlatform.current, getLoggingSchema.current)
  }
}
