package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

/**
* GraphQL object type `NGPPublicUser`
*/
public class NGPPublicUser {

  public companion object {
    /**
     * Lists Node.type(), so reading this initializes Node's companion first.
     */
    public val type: i0 = i0("NGPPublicUser", implements = listOf(Node.type()))
  }
}
