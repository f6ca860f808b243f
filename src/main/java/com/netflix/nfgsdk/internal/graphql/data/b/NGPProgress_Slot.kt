/*
 * Declares the NGPProgress_Slot object type in a public companion value, created once when the
 * companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_Slot`
*/
public class NGPProgress_Slot {

  public companion object {
    /**
     * Unlike the NGPProgress error types in this package, it lists no interfaces.
     */
    public val type: ObjectType = ObjectType("NGPProgress_Slot")
  }
}
