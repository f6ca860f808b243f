/*
 * Builds the SubmitStatValue mutation: serializeVariables wraps the three fields of an
 * NGPStat_SubmitStatValueInput in one input object, and parseData keeps only the __typename of the
 * returned outcome, so callers tell success from error by that name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * GraphQL mutation `SubmitStatValue`: adds one value to a stat of the current player. The key
 * makes a resubmission count once.
 */
class SubmitStatValueMutation(private val input: NGPStat_SubmitStatValueInput) : Operation<SubmitStatValueMutation.Data> {
  override fun name(): String = "SubmitStatValue"

  override fun document(): String =
    "mutation SubmitStatValue(\$input: NGPStat_SubmitStatValueInput!) { submitStatValue(input: \$input) { __typename } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input").beginObject()
    writer.name("statDefinitionName").value(input.statDefinitionName())
    // writeAny chooses the JSON form from the runtime type of statValue, since the input types it
    // as Any.
    writer.name("statValue").writeAny(input.statValue())
    writer.name("idempotentKey").value(input.idempotentKey())
    writer.endObject()
  }

  /**
   * A null or missing submitStatValue gives Data(null).
   */
  @Suppress("UNCHECKED_CAST")
  override fun parseData(data: Map<String, Any?>): Data =
    Data((data["submitStatValue"] as Map<String, Any?>?)?.get("__typename") as String?)

  /** The __typename of union `NGPStat_SubmitStatValueOutcome`. */
  data class Data(val outcome: String?)
}
