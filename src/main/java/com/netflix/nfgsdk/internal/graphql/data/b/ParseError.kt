package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ParseError {
  companion object NetworkError {
    /**
     * Created once when the companion loads and shared by all callers.
     */
    private val type = ObjectType("AcquisitionTextInputConfiguration")

    fun NetworkError(): ObjectType = type
  }
}
