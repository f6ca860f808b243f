package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotConflictError`
*/
public class ErrorDetails {

  public companion object {
    /**
     * Reading this also initializes send's companion, listed here under implements.
     */
    public val current: ObjectType = ObjectType("NGPProgress_SlotConflictError", implements = listOf(send.current))
  }
}
