package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `UPIHandleModerationError`
*/
public class ExceptionOccurred {

  public companion object {
    /**
     * Lists two interfaces, send and DiscreteEvent; reading this initializes both companions.
     */
    public val current: ObjectType = ObjectType("UPIHandleModerationError",
        implements = listOf(send.current, DiscreteEvent.current))
  }
}
