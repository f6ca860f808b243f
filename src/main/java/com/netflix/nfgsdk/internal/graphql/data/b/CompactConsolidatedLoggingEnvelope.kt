/*
 * Gives a constant's raw string back through rawValue(), and reads a string through safeValueOf,
 * which scans a one-entry constant list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * A GraphQL enum whose values the SDK never names: every raw value reads as [UNKNOWN__].
 */
enum class CompactConsolidatedLoggingEnvelope(private val rawValue: String) {
  /**
   * This is the only constant, and its raw value is its own name, so rawValue() always returns
   * "UNKNOWN__".
   */
  UNKNOWN__("UNKNOWN__");

  fun rawValue(): String = rawValue

  companion object {
    /**
     * Returns the constant whose raw value equals [rawValue], or [UNKNOWN__] if there is none.
     */
    fun safeValueOf(rawValue: String): CompactConsolidatedLoggingEnvelope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
