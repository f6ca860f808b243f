/*
 * Maps the server's AppVersionState strings to constants, and safeValueOf does the lookup, turning
 * any unmatched string into UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(/**
 * The raw type value (ex: the string in a json or xml response) used by the server to represent an
 * enum value.
 */
private val rawValue: String) {
  /**
   * Each raw value equals its constant's name, so safeValueOf("NEW_INSTALL") gives NEW_INSTALL,
   * while the lowercase "new_install" gives UNKNOWN__.
   */
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  public fun rawValue(): String = rawValue

  public companion object {
    /**
     * Runs once, on first access to this companion.
     */
    init {
      EnumType("AppVersionState")
    }

    /**
     * Returns the [AppVersionState] enum constant representation specified by the given [rawValue].
     */
    public fun safeValueOf(rawValue: String): AppVersionState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
