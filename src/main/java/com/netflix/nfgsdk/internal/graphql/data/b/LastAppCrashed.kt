package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `UPISetHandleOutcome`
*/
public class LastAppCrashed {

  public companion object {
    /**
     * Reading this initializes all four member classes' companions, in the order given.
     */
    public val current: p0 = p0("UPISetHandleOutcome", Presented.JSONException.JSONException(),
        ExceptionOccurred.current, DiscreteAction.current,
        getEventMostDerivedType.current)
  }
}
