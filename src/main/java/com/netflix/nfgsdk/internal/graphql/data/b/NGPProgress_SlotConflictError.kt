/*
 * Declares the NGPProgress_SlotConflictError object type, which implements the Error interface, as
 * a public companion value that is built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPProgress_SlotConflictError`
*/
public class NGPProgress_SlotConflictError {

  public companion object {
    /**
     * Reading this also initializes Error's companion, listed here under implements.
     */
    public val type: ObjectType = ObjectType("NGPProgress_SlotConflictError", implements = listOf(Error.type))
  }
}
