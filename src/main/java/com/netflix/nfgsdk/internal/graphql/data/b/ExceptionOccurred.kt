package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `UPIHandleModerationError`
*/
public class ExceptionOccurred {

  public companion object {
    /**
     * Lists two interfaces, send and DiscreteEvent; reading this initializes both companions.
     */
    public val current: i0 = i0("UPIHandleModerationError",
        implements = listOf(send.current, DiscreteEvent.current))
  }
}
