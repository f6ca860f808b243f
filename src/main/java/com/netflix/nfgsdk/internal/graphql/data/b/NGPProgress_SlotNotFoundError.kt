package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotNotFoundError`
*/
public class NGPProgress_SlotNotFoundError {

  public companion object {
    /**
     * Reading this field also initializes Error's companion through the implements list.
     */
    public val type: i0 = i0("NGPProgress_SlotNotFoundError", implements = listOf(Error.type))
  }
}
