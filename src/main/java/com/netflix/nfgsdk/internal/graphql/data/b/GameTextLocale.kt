package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Query`
*/
public class GameTextLocale {

  public companion object {
    /**
     * The name string is `Query`; no interfaces or other arguments are given.
     */
    public val current: ObjectType = ObjectType("Query")
  }
}
