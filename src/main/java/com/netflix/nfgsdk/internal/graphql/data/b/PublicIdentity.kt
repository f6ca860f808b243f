package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `PublicIdentity`
*/
public class PublicIdentity {

  public companion object {
    /**
     * Declared without implements, unlike NGPPublicUser, which lists Node.type().
     */
    public val type: i0 = i0("PublicIdentity")
  }
}
