/*
 * Declares the NGPStat_ArchivedStatDefinitionError object type as a public companion value, read
 * as a member of the NGPStat_SubmitStatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPStat_ArchivedStatDefinitionError`
*/
public class NGPStat_ArchivedStatDefinitionError {

  public companion object {
    /**
     * No interfaces listed, unlike the NGPProgress errors that implement Error.type.
     */
    public val type: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")
  }
}
