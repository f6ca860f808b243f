package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Platform {
  companion object NoConnectionError {
    /**
     * A single instance, created on first access to this companion.
     */
    private val type = ObjectType("NGPLeaderboard_Entry")

    fun ParseError(): ObjectType = type
  }
  class PlatformImpl {
    companion object ParseError {
      /**
       * The list reads UiLocale's shared value, so UiLocale's companion initializes before this
       * one.
       */
      private val type = ObjectType("NGPPlayer", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

      fun AuthFailureError(): ObjectType = type
    }
  }
  class LocalLogger {
    companion object ParseError {
      private val type = ObjectType("NGPLimitsExceededError")

      fun AuthFailureError(): ObjectType = type
    }
  }
  class ErrorReporter {
    companion object JSONException {
      private val type = ObjectType("NGPLogoutFailure")

      fun NoConnectionError(): ObjectType = type
    }
  }
}
