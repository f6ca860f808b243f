package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0
import d.b.a.e.i0

class CustomerSupportInfo {
  class AlertDialogAction {
    companion object {
      /**
       * This nested companion loads on its own, independent of the outer companion.
       */
      private val type = d0("AlertDialogAction")

      fun type(): d0 = type
    }
  }
  companion object {
    private val type = i0("CustomerSupportInfo")

    fun type(): i0 = type
  }
}
