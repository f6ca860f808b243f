package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `Account`
*/
public class NoConnectionError {

  public companion object {
    /**
     * Lists UiLocale.current, as NGPAuthenticatedUser and NGPPublicUser do.
     */
    public val current: i0 = i0("Account", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
