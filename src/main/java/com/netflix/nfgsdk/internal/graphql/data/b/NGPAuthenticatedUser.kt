/*
 * Declares the NGPAuthenticatedUser object type in a public companion value, listing Node as the
 * single interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPAuthenticatedUser`
*/
public class NGPAuthenticatedUser {

  public companion object {
    /**
     * Shares Node.type() as its interface with NGPPublicUser and Account here.
     */
    public val type: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(Node.type()))
  }
}
