package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Image`
*/
public class ExtLogger {

  public companion object {
    /**
     * Only the type name `Image` is passed; the class name differs.
     */
    public val current: ObjectType = ObjectType("Image")
  }
}
