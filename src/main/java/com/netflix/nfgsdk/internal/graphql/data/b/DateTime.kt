/*
 * Declares the DateTime custom scalar for the schema, mapping it to kotlin.Any so that its values
 * carry no fixed Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
* Custom scalar `DateTime`, mapped to `kotlin.Any`
*/
public class DateTime {

  public companion object {
    /**
     * The Kotlin type is given as a name string, not a class reference.
     */
    public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
