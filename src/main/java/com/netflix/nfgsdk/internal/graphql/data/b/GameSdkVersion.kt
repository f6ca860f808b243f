package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `RegisterPushConsentResponse`
*/
public class GameSdkVersion {

  public companion object {
    /**
     * Built once, when the companion initializes, from the name alone.
     */
    public val current: ObjectType = ObjectType("RegisterPushConsentResponse")
  }
}
