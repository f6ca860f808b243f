package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `Query`
*/
public class Query {

  public companion object {
    /**
     * The name string is `Query`; no interfaces or other arguments are given.
     */
    public val type: i0 = i0("Query")
  }
}
