package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class WifiConnection {
  companion object JSONException {
    /**
     * The list reads UiLocale's shared value, so UiLocale's companion initializes first.
     */
    private val type = i0("Profile", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

    fun AuthFailureError(): i0 = type
  }
}
