/*
 * Declares the NGPProgress_SlotNotFoundError object type, which implements Error, as a single
 * public companion value made when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotNotFoundError`
*/
public class NGPProgress_SlotNotFoundError {

  public companion object {
    /**
     * Reading this field also initializes Error's companion through the implements list.
     */
    public val type: ObjectType = ObjectType("NGPProgress_SlotNotFoundError", implements = listOf(Error.type))
  }
}
