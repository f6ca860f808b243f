package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `RegisterPushConsentResponse`
*/
public class RegisterPushConsentResponse {

  public companion object {
    /**
     * Built once, when the companion initializes, from the name alone.
     */
    public val type: i0 = i0("RegisterPushConsentResponse")
  }
}
