/*
 * Declares the NGPProgress_ValidationError object type in a public companion value, built once and
 * shared by every reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_ValidationError`
*/
public class NGPProgress_ValidationError {

  public companion object {
    /**
     * Like the other NGPProgress errors here, implements Error.type alone.
     */
    public val type: ObjectType = ObjectType("NGPProgress_ValidationError", implements = listOf(Error.type))
  }
}
