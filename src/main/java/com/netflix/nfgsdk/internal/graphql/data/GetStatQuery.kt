/*
 * Builds the GetStat request and turns its response map into typed holders: serializeVariables
 * writes the one statName variable, and parseData walks data.statValue into Data, Outcome,
 * OnStatValueSuccess and Stat. Every Outcome gets an OnStatValueSuccess, but it holds a Stat only
 * when the response carries a stat object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * GraphQL query `GetStat`: the current player's aggregated value of one stat. The outcome is a
 * union: the value, or an error type naming why there is none.
 */
class GetStatQuery(private val statName: String) : Operation<GetStatQuery.Data> {
  override fun name(): String = "GetStat"

  override fun document(): String =
    "query GetStat(\$statName: String!) { statValue(name: \$statName) { __typename " +
      "... on NGPStat_StatValueSuccess { stat { name value } } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("statName").value(statName)
  }

  /**
   * A missing or null statValue gives Data(null), while a missing __typename throws on the String
   * cast. For an error type with no stat key, stat() is null, and the stat's value is kept untyped
   * as Any?.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parseData(data: Map<String, Any?>): Data =
    Data((data["statValue"] as Map<String, Any?>?)?.let { outcome ->
      Outcome(
        outcome["__typename"] as String,
        OnStatValueSuccess((outcome["stat"] as Map<String, Any?>?)?.let { Stat(it["name"] as String, it["value"]) })
      )
    })

  data class Data(private val statValue: Outcome?) {
    fun statValue(): Outcome? = statValue
  }

  /** Union `NGPStat_StatValueOutcome`; the success part holds no stat for the other types. */
  data class Outcome(private val __typename: String, private val onStatValueSuccess: OnStatValueSuccess) {
    fun __typename(): String = __typename

    fun onStatValueSuccess(): OnStatValueSuccess = onStatValueSuccess
  }

  data class OnStatValueSuccess(private val stat: Stat?) {
    fun stat(): Stat? = stat
  }

  data class Stat(private val name: String, private val value: Any?) {
    fun name(): String = name

    fun value(): Any? = value
  }
}
