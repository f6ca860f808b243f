package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.v

/**
* Custom scalar `ID`, mapped to `kotlin.String`
*/
public class GraphQLID {

  public companion object {
    /**
     * Unlike DateTime and Uri, ID maps to kotlin.String, not kotlin.Any.
     */
    public val type: v = v("ID", "kotlin.String")
  }
}
