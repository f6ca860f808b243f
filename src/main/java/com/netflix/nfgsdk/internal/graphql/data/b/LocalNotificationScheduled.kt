package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.v

/**
* Custom scalar `Uri`, mapped to `kotlin.Any`
*/
public class LocalNotificationScheduled {

  public companion object {
    /**
     * Like DateTime, it maps to kotlin.Any; the type is a name string.
     */
    public val current: v = v("Uri", "kotlin.Any")
  }
}
