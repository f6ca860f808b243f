package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_ValidationError`
*/
public class MaturityLevel {

  public companion object {
    /**
     * Like the other NGPProgress errors here, implements send.current alone.
     */
    public val current: ObjectType = ObjectType("NGPProgress_ValidationError", implements = listOf(send.current))
  }
}
