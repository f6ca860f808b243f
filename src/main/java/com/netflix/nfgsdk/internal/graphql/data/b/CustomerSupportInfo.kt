/*
 * Declares two schema types: the outer companion holds the CustomerSupportInfo object type, and
 * the nested AlertDialogAction holds an interface type, each returned by its own type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class CustomerSupportInfo {
  class AlertDialogAction {
    companion object {
      /**
       * This nested companion loads on its own, independent of the outer companion.
       */
      private val type = InterfaceType("AlertDialogAction")

      fun type(): InterfaceType = type
    }
  }
  companion object {
    private val type = ObjectType("CustomerSupportInfo")

    fun type(): ObjectType = type
  }
}
