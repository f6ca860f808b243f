package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class ServerError(/**
 * The raw type value (ex: the string in a json or xml response) used by the server to represent an
 * enum value.
 */
private val rawValue: String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  public fun JSONException(): String = rawValue

  public companion object NoConnectionError {
    /**
     * Runs once, on first access to this companion.
     */
    init {
      EnumType("AppVersionState")
    }

    /**
     * Returns the [ServerError] enum constant representation specified by the given [rawValue].
     */
    public fun AuthFailureError(rawValue: String): ServerError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
