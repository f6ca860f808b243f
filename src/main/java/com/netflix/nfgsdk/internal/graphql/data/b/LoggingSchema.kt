package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotLimitExceededError`
*/
public class LoggingSchema {

  public companion object {
    /**
     * Implements send.current, like the other NGPProgress error types in this package.
     */
    public val current: i0 = i0("NGPProgress_SlotLimitExceededError", implements = listOf(send.current))
  }
}
