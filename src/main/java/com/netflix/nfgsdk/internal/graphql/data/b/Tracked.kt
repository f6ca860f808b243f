package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class Tracked {
  companion object AuthFailureError {
    /**
     * The list reads send.JSONException's value at load, so that companion initializes first.
     */
    private val type = i0("NGPPublicUserNotFoundError", implements = listOf(send.JSONException.JSONException()))

    fun NetworkError(): i0 = type
  }
}
