/*
 * Declares the NGPProgress_Snapshot object type as a public companion value, built once on the
 * companion's first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_Snapshot`
*/
public class NGPProgress_Snapshot {

  public companion object {
    /**
     * Declared without implements, unlike NGPProgress error types that list Error.type.
     */
    public val type: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
