/*
 * Carries the three fields of one stat submission, which SubmitStatValueMutation writes into its
 * input object, and gives value equality over all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * statValue is typed Any, so equality and hashing depend on the equals and hashCode of whatever
 * value is passed.
 */
class NGPStat_SubmitStatValueInput(
  private val statDefinitionName: String,
  private val statValue: Any,
  private val idempotentKey: String
) {
  fun idempotentKey(): String = idempotentKey

  fun statValue(): Any = statValue

  fun statDefinitionName(): String = statDefinitionName

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NGPStat_SubmitStatValueInput) return false

    // idempotentKey counts too, so the same stat and value under two keys are unequal.
    if (statDefinitionName != other.statDefinitionName) return false
    // For boxed numbers this calls equals, so an Int 5 and a Long 5 are not equal.
    if (statValue != other.statValue) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  /**
   * With field hashes 1, 2 and 3: (1*31+2)*31+3 = 1026. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    // Uses the same three fields as equals, so equal inputs always hash alike.
    var result = statDefinitionName.hashCode()
    result = 31 * result + statValue.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  /**
   * Prints all three fields, the idempotent key included.
   */
  override fun toString(): String {
    return "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, " +
        "statValue=$statValue, idempotentKey=$idempotentKey)"
  }
}
