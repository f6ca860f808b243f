package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPPublicUser`
*/
public class LoggingSource {

  public companion object {
    /**
     * Lists UiLocale.current, so reading this initializes UiLocale's companion first.
     */
    public val current: ObjectType = ObjectType("NGPPublicUser", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
