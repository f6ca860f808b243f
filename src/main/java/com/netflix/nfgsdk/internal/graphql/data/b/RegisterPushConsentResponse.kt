/*
 * Gives the schema's RegisterPushConsentResponse object type as one ObjectType value, which other
 * code reads through the companion's type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `RegisterPushConsentResponse`
*/
public class RegisterPushConsentResponse {

  public companion object {
    /**
     * Built once, when the companion initializes, from the name alone.
     */
    public val type: ObjectType = ObjectType("RegisterPushConsentResponse")
  }
}
