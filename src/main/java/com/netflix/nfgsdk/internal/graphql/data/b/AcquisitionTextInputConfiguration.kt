/*
 * Exposes the AcquisitionTextInputConfiguration object type through type(), which returns the one
 * private instance the companion holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AcquisitionTextInputConfiguration {
  companion object {
    /**
     * Created once when the companion loads and shared by all callers.
     */
    private val type = ObjectType("AcquisitionTextInputConfiguration")

    fun type(): ObjectType = type
  }
}
