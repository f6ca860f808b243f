package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `PublicIdentity`
*/
public class GameAppVersion {

  public companion object {
    /**
     * Declared without implements, unlike NGPPublicUser, which lists UiLocale.current.
     */
    public val current: ObjectType = ObjectType("PublicIdentity")
  }
}
