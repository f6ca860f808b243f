/*
 * Exposes the GraphQL object type Query as one ObjectType value, which other code reads through
 * the companion's type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Query`
*/
public class Query {

  public companion object {
    /**
     * The name string is `Query`; no interfaces or other arguments are given.
     */
    public val type: ObjectType = ObjectType("Query")
  }
}
