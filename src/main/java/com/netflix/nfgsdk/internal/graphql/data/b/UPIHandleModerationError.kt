package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `UPIHandleModerationError`
*/
public class UPIHandleModerationError {

  public companion object {
    /**
     * Lists two interfaces, Error and UPIError; reading this initializes both companions.
     */
    public val type: i0 = i0("UPIHandleModerationError",
        implements = listOf(Error.type, UPIError.type))
  }
}
