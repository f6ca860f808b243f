package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.v

/**
* Custom scalar `Uri`, mapped to `kotlin.Any`
*/
public class Uri {

  public companion object {
    /**
     * Like DateTime, it maps to kotlin.Any; the type is a name string.
     */
    public val type: v = v("Uri", "kotlin.Any")
  }
}
