/*
 * Declares the Image object type once, in a public companion value with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
* GraphQL object type `Image`
*/
public class Image {

  public companion object {
    /**
     * Only the type name is passed.
     */
    public val type: ObjectType = ObjectType("Image")
  }
}
