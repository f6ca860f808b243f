/*
 * Declares the NGPPublicUser object type, which implements Node, as a public companion value built
 * once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPPublicUser`
*/
public class NGPPublicUser {

  public companion object {
    /**
     * Lists Node.type(), so reading this initializes Node's companion first.
     */
    public val type: ObjectType = ObjectType("NGPPublicUser", implements = listOf(Node.type()))
  }
}
