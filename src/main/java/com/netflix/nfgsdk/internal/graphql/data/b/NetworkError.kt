package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `AcquisitionLoginConfiguration`
*/
public class NetworkError {

  public companion object {
    /**
     * Only the type name is passed, with no implements list.
     */
    public val current: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
