package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class WifiConnection {
  companion object JSONException {
    /**
     * The list reads UiLocale's shared value, so UiLocale's companion initializes first.
     */
    private val type = ObjectType("Profile", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

    fun AuthFailureError(): ObjectType = type
  }
}
