package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotNotFoundError`
*/
public class JsonSerializer {

  public companion object {
    /**
     * Reading this field also initializes send's companion through the implements list.
     */
    public val current: ObjectType = ObjectType("NGPProgress_SlotNotFoundError", implements = listOf(send.current))
  }
}
