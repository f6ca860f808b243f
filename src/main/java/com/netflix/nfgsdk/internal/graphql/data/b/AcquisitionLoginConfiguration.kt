/*
 * Holds the schema's ObjectType for AcquisitionLoginConfiguration as a companion value, created
 * once when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `AcquisitionLoginConfiguration`
*/
public class AcquisitionLoginConfiguration {

  public companion object {
    /**
     * Only the type name is passed, with no implements list.
     */
    public val type: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
