package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPStat_ArchivedStatDefinitionError`
*/
public class NGPStat_ArchivedStatDefinitionError {

  public companion object {
    /**
     * No interfaces listed, unlike the NGPProgress errors that implement Error.type.
     */
    public val type: i0 = i0("NGPStat_ArchivedStatDefinitionError")
  }
}
