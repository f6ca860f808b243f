package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.v

/**
* Custom scalar `DateTime`, mapped to `kotlin.Any`
*/
public class DateTime {

  public companion object {
    /**
     * The Kotlin type is given as a name string, not a class reference.
     */
    public val type: v = v("DateTime", "kotlin.Any")
  }
}
