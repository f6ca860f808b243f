package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPStat_ArchivedStatDefinitionError`
*/
public class NetworkConnection {

  public companion object {
    /**
     * No interfaces listed, unlike the NGPProgress errors that implement send.current.
     */
    public val current: i0 = i0("NGPStat_ArchivedStatDefinitionError")
  }
}
