package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `AcquisitionRecaptchaConfiguration`
*/
public class JSONException {

  public companion object {
    /**
     * Only the type name is passed; no interfaces are listed here.
     */
    public val current: i0 = i0("AcquisitionRecaptchaConfiguration")
  }
}
