package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_Snapshot`
*/
public class NGPProgress_Snapshot {

  public companion object {
    /**
     * Declared without implements, unlike NGPProgress error types that list Error.type.
     */
    public val type: i0 = i0("NGPProgress_Snapshot")
  }
}
