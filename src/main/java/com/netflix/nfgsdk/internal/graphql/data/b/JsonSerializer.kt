package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_SlotNotFoundError`
*/
public class JsonSerializer {

  public companion object {
    /**
     * Reading this field also initializes send's companion through the implements list.
     */
    public val current: i0 = i0("NGPProgress_SlotNotFoundError", implements = listOf(send.current))
  }
}
