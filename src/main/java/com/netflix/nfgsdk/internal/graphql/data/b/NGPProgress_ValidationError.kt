package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_ValidationError`
*/
public class NGPProgress_ValidationError {

  public companion object {
    /**
     * Like the other NGPProgress errors here, implements Error.type alone.
     */
    public val type: i0 = i0("NGPProgress_ValidationError", implements = listOf(Error.type))
  }
}
