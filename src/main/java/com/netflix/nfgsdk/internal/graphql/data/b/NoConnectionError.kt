package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Account`
*/
public class NoConnectionError {

  public companion object {
    /**
     * Lists UiLocale.current, as NGPAuthenticatedUser and NGPPublicUser do.
     */
    public val current: ObjectType = ObjectType("Account", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
