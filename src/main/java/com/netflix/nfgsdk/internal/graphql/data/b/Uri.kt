/*
 * Names the custom scalar Uri and maps it to kotlin.Any, so no adapter here gives Uri values a
 * specific Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
* Custom scalar `Uri`, mapped to `kotlin.Any`
*/
public class Uri {

  public companion object {
    /**
     * Like DateTime, it maps to kotlin.Any; the type is a name string.
     */
    public val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
