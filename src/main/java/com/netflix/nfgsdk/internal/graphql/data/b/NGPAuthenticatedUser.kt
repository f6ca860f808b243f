package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPAuthenticatedUser`
*/
public class NGPAuthenticatedUser {

  public companion object {
    /**
     * Shares Node.type() as its interface with NGPPublicUser and Account here.
     */
    public val type: i0 = i0("NGPAuthenticatedUser", implements = listOf(Node.type()))
  }
}
