package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `AcquisitionRecaptchaConfiguration`
*/
public class AcquisitionRecaptchaConfiguration {

  public companion object {
    /**
     * Only the type name is passed; no interfaces are listed here.
     */
    public val type: i0 = i0("AcquisitionRecaptchaConfiguration")
  }
}
