package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class ProfileSettings {
  companion object JSONException {
    /**
     * The list reads send.JSONException's value at load, so that companion initializes first.
     */
    private val type = i0("NGPPublicUserLookupError", implements = listOf(send.JSONException.JSONException()))

    fun ParseError(): i0 = type
  }
}
