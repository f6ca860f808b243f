/*
 * Declares the NGPProgress_SlotLimitExceededError object type in a public companion value, built
 * once on first access and naming Error as its interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotLimitExceededError`
*/
public class NGPProgress_SlotLimitExceededError {

  public companion object {
    /**
     * Implements Error.type, like the other NGPProgress error types in this package.
     */
    public val type: ObjectType = ObjectType("NGPProgress_SlotLimitExceededError", implements = listOf(Error.type))
  }
}
