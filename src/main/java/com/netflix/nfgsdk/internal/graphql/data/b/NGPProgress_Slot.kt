package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_Slot`
*/
public class NGPProgress_Slot {

  public companion object {
    /**
     * Unlike the NGPProgress error types in this package, it lists no interfaces.
     */
    public val type: i0 = i0("NGPProgress_Slot")
  }
}
