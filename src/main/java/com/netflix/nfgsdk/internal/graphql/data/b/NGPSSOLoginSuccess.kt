/*
 * Declares the NGPSSOLoginSuccess object type as a public companion value, created once when the
 * companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `NGPSSOLoginSuccess`
*/
public class NGPSSOLoginSuccess {

  public companion object {
    /**
     * No implements list is passed; only the type name is given.
     */
    public val type: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
