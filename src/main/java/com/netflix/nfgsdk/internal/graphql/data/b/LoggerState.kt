package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPAuthenticatedUser`
*/
public class `Logger$State` {

  public companion object {
    /**
     * Shares UiLocale.current as its interface with NGPPublicUser and Account here.
     */
    public val current: i0 = i0("NGPAuthenticatedUser", implements = listOf(UiLocale.NetworkError.NoConnectionError()))
  }
}
