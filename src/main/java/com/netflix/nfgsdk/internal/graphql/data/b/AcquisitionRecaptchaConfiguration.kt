/*
 * Holds the ObjectType for AcquisitionRecaptchaConfiguration in a public companion value, built on
 * first access to the companion and then shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `AcquisitionRecaptchaConfiguration`
*/
public class AcquisitionRecaptchaConfiguration {

  public companion object {
    /**
     * Only the type name is passed; no interfaces are listed here.
     */
    public val type: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration")
  }
}
