package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `AcquisitionLoginConfiguration`
*/
public class AcquisitionLoginConfiguration {

  public companion object {
    /**
     * Only the type name is passed, with no implements list.
     */
    public val type: i0 = i0("AcquisitionLoginConfiguration")
  }
}
