package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPAuthenticatedUser`
*/
public class `Logger$State` {

  public companion object {
    /**
     * Shares UiLocale.current as its interface with NGPPublicUser and Account here.
     */
    public val current: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
