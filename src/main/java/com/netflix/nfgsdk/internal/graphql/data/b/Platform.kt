package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class Platform {
  companion object NoConnectionError {
    /**
     * A single instance, created on first access to this companion.
     */
    private val type = i0("NGPLeaderboard_Entry")

    fun ParseError(): i0 = type
  }
  class PlatformImpl {
    companion object ParseError {
      /**
       * The list reads UiLocale's shared value, so UiLocale's companion initializes before this
       * one.
       */
      private val type = i0("NGPPlayer", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

      fun AuthFailureError(): i0 = type
    }
  }
  class LocalLogger {
    companion object ParseError {
      private val type = i0("NGPLimitsExceededError")

      fun AuthFailureError(): i0 = type
    }
  }
  class ErrorReporter {
    companion object JSONException {
      private val type = i0("NGPLogoutFailure")

      fun NoConnectionError(): i0 = type
    }
  }
}
