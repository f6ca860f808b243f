package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class AcquisitionTextInputConfiguration {
  companion object {
    /**
     * Created once when the companion loads and shared by all callers.
     */
    private val type = i0("AcquisitionTextInputConfiguration")

    fun type(): i0 = type
  }
}
