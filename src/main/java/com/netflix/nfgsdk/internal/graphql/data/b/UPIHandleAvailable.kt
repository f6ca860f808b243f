package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `UPIHandleAvailable`
*/
public class UPIHandleAvailable {

  public companion object {
    /**
     * No implements list is passed, so only the type name is given.
     */
    public val type: i0 = i0("UPIHandleAvailable")
  }
}
