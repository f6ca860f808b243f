package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_Snapshot`
*/
public class InputKind {

  public companion object {
    /**
     * Declared without implements, unlike NGPProgress error types that list send.current.
     */
    public val current: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
