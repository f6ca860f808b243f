package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `UPISetHandleOutcome`
*/
public class UPISetHandleOutcome {

  public companion object {
    /**
     * Reading this initializes all four member classes' companions, in the order given.
     */
    public val type: p0 = p0("UPISetHandleOutcome", UPISetHandleSuccess.type(),
        UPIHandleModerationError.type, UPIHandleTakenError.type,
        UPIHandleInvalidError.type)
  }
}
