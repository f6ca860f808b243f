package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Tracked {
  companion object AuthFailureError {
    /**
     * The list reads send.JSONException's value at load, so that companion initializes first.
     */
    private val type = ObjectType("NGPPublicUserNotFoundError", implements = listOf(send.JSONException.JSONException()))

    fun NetworkError(): ObjectType = type
  }
}
