package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPStat_ArchivedStatDefinitionError`
*/
public class NetworkConnection {

  public companion object {
    /**
     * No interfaces listed, unlike the NGPProgress errors that implement send.current.
     */
    public val current: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")
  }
}
