package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.d0
import d.b.a.e.i0

class Request {
  class ResourceLocationType {
    companion object NetworkError {
      /**
       * This nested companion loads on its own, independent of the outer companion.
       */
      private val type = d0("AlertDialogAction")

      fun JSONException(): d0 = type
    }
  }
  companion object JSONException {
    private val type = i0("CustomerSupportInfo")

    fun NoConnectionError(): i0 = type
  }
}
