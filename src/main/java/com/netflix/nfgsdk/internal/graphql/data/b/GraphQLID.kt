/*
 * Declares the schema's ID custom scalar in a public companion value, tying it to the Kotlin type
 * named kotlin.String.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
* Custom scalar `ID`, mapped to `kotlin.String`
*/
public class GraphQLID {

  public companion object {
    /**
     * Unlike DateTime and Uri, ID maps to kotlin.String, not kotlin.Any.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
