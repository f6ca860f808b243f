package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `Account`
*/
public class Account {

  public companion object {
    /**
     * Lists Node.type(), as NGPAuthenticatedUser and NGPPublicUser do.
     */
    public val type: i0 = i0("Account", implements = listOf(Node.type()))
  }
}
