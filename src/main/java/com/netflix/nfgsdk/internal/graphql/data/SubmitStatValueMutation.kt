package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import d.b.a.e.Operation
import d.b.a.e.t0.g_2
import d.b.a.e.u

/**
 * GraphQL mutation `SubmitStatValue`: adds one value to a stat of the current player. The key
 * makes a resubmission count once.
 */
class SubmitStatValueMutation(private val input: NGPStat_SubmitStatValueInput) : Operation<SubmitStatValueMutation.Data> {
  override fun name(): String = "SubmitStatValue"

  override fun document(): String =
    "mutation SubmitStatValue(\$input: NGPStat_SubmitStatValueInput!) { submitStatValue(input: \$input) { __typename } }"

  override fun serializeVariables(writer: g_2, customScalarAdapters: u) {
    writer.I("input").beginObject()
    writer.I("statDefinitionName").y(input.statDefinitionName())
    writer.I("statValue").writeAny(input.statValue())
    writer.I("idempotentKey").y(input.idempotentKey())
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST")
  override fun parseData(data: Map<String, Any?>): Data =
    Data((data["submitStatValue"] as Map<String, Any?>?)?.get("__typename") as String?)

  /** The __typename of union `NGPStat_SubmitStatValueOutcome`. */
  data class Data(val outcome: String?)
}
