package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPProgress_ValidationError`
*/
public class MaturityLevel {

  public companion object {
    /**
     * Like the other NGPProgress errors here, implements send.current alone.
     */
    public val current: i0 = i0("NGPProgress_ValidationError", implements = listOf(send.current))
  }
}
