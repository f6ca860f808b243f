package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ProfileSettings {
  companion object JSONException {
    /**
     * The list reads send.JSONException's value at load, so that companion initializes first.
     */
    private val type = ObjectType("NGPPublicUserLookupError", implements = listOf(send.JSONException.JSONException()))

    fun ParseError(): ObjectType = type
  }
}
