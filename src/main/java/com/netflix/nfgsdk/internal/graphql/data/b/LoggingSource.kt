package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPPublicUser`
*/
public class LoggingSource {

  public companion object {
    /**
     * Lists UiLocale.current, so reading this initializes UiLocale's companion first.
     */
    public val current: i0 = i0("NGPPublicUser", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
