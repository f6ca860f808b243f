package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `Image`
*/
public class ExtLogger {

  public companion object {
    /**
     * Only the type name `Image` is passed; the class name differs.
     */
    public val current: i0 = i0("Image")
  }
}
