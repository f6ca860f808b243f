package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class Request {
  class ResourceLocationType {
    companion object NetworkError {
      /**
       * This nested companion loads on its own, independent of the outer companion.
       */
      private val type = InterfaceType("AlertDialogAction")

      fun JSONException(): InterfaceType = type
    }
  }
  companion object JSONException {
    private val type = ObjectType("CustomerSupportInfo")

    fun NoConnectionError(): ObjectType = type
  }
}
