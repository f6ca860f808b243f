/*
 * Declares the GraphQL object type Account, made once in the companion and listing Node as its one
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Account`
*/
public class Account {

  public companion object {
    /**
     * Lists Node.type(), as NGPAuthenticatedUser and NGPPublicUser do.
     */
    public val type: ObjectType = ObjectType("Account", implements = listOf(Node.type()))
  }
}
