package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotLimitExceededError`
*/
public class LoggingSchema {

  public companion object {
    /**
     * Implements send.current, like the other NGPProgress error types in this package.
     */
    public val current: ObjectType = ObjectType("NGPProgress_SlotLimitExceededError", implements = listOf(send.current))
  }
}
