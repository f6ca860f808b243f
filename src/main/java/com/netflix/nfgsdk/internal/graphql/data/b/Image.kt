package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `Image`
*/
public class Image {

  public companion object {
    /**
     * Only the type name is passed.
     */
    public val type: i0 = i0("Image")
  }
}
