/*
 * Declares the union UPISetHandleOutcome: one success type and three handle error types. The union
 * is built from the member types' companion values, so the members are fixed when this companion
 * loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `UPISetHandleOutcome`
*/
public class UPISetHandleOutcome {

  public companion object {
    /**
     * Reading this initializes all four member classes' companions, in the order given.
     */
    public val type: UnionType = UnionType("UPISetHandleOutcome", UPISetHandleSuccess.type(),
        UPIHandleModerationError.type, UPIHandleTakenError.type,
        UPIHandleInvalidError.type)
  }
}
