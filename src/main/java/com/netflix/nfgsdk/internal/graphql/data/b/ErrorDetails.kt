package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotConflictError`
*/
public class ErrorDetails {

  public companion object {
    /**
     * Reading this also initializes send's companion, listed here under implements.
     */
    public val current: i0 = i0("NGPProgress_SlotConflictError", implements = listOf(send.current))
  }
}
