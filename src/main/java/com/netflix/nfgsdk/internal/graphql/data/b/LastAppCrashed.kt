package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `UPISetHandleOutcome`
*/
public class LastAppCrashed {

  public companion object {
    /**
     * Reading this initializes all four member classes' companions, in the order given.
     */
    public val current: UnionType = UnionType("UPISetHandleOutcome", Presented.JSONException.JSONException(),
        ExceptionOccurred.current, DiscreteAction.current,
        getEventMostDerivedType.current)
  }
}
