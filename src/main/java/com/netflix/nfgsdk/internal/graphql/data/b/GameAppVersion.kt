package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `PublicIdentity`
*/
public class GameAppVersion {

  public companion object {
    /**
     * Declared without implements, unlike NGPPublicUser, which lists UiLocale.current.
     */
    public val current: i0 = i0("PublicIdentity")
  }
}
