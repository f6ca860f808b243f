package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotLimitExceededError`
*/
public class NGPProgress_SlotLimitExceededError {

  public companion object {
    /**
     * Implements Error.type, like the other NGPProgress error types in this package.
     */
    public val type: i0 = i0("NGPProgress_SlotLimitExceededError", implements = listOf(Error.type))
  }
}
