/*
 * Holds the UPIHandleAvailable object type as one public ObjectType in a companion val, built on
 * first access from its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `UPIHandleAvailable`
*/
public class UPIHandleAvailable {

  public companion object {
    /**
     * No implements list is passed, so only the type name is given.
     */
    public val type: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
