/*
 * Holds the schema object type PublicIdentity as one ObjectType in a companion val, built from the
 * name when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `PublicIdentity`
*/
public class PublicIdentity {

  public companion object {
    /**
     * Declared without implements, unlike NGPPublicUser, which lists Node.type().
     */
    public val type: ObjectType = ObjectType("PublicIdentity")
  }
}
