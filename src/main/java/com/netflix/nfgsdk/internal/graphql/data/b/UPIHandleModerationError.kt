/*
 * Declares UPIHandleModerationError as an ObjectType for one of the failure members of
 * UPISetHandleOutcome, which lists it beside the taken and invalid errors.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `UPIHandleModerationError`
*/
public class UPIHandleModerationError {

  public companion object {
    /**
     * Lists two interfaces, Error and UPIError; reading this initializes both companions.
     */
    public val type: ObjectType = ObjectType("UPIHandleModerationError",
        implements = listOf(Error.type, UPIError.type))
  }
}
