package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class ParseError {
  companion object NetworkError {
    /**
     * Created once when the companion loads and shared by all callers.
     */
    private val type = i0("AcquisitionTextInputConfiguration")

    fun NetworkError(): i0 = type
  }
}
