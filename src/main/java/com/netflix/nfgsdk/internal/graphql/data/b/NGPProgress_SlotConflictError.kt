package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotConflictError`
*/
public class NGPProgress_SlotConflictError {

  public companion object {
    /**
     * Reading this also initializes Error's companion, listed here under implements.
     */
    public val type: i0 = i0("NGPProgress_SlotConflictError", implements = listOf(Error.type))
  }
}
