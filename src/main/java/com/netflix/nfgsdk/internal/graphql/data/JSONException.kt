package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.b.Operation as SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.d.SyntheticAllocationPayload_InputAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * GraphQL query `SyntheticAllocations`: the test allocations (test key to cell) the backend
 * assigns to this install.
 */
class JSONException(private val payload: SyntheticAllocationPayload) : Operation<JSONException.Data> {
  override fun name(): String = "SyntheticAllocations"

  override fun document(): String =
    "query SyntheticAllocations(\$payload: SyntheticAllocationPayload!) { " +
      "syntheticAllocations(payload: \$payload) { key value } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("payload").beginObject()
    SyntheticAllocationPayload_InputAdapter.toJson(writer, customScalarAdapters, payload)
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST")
  override fun parseData(data: Map<String, Any?>): Data =
    Data((data["syntheticAllocations"] as List<Map<String, Any?>>?)?.map { NoConnectionError(it["key"]!!, it["value"]) })

  data class Data(private val syntheticAllocations: List<NoConnectionError>?) {
    fun JSONException(): List<NoConnectionError>? = syntheticAllocations
  }

  /** Object type `TestAllocation`. */
  data class NoConnectionError(private val key: Any, private val value: Any?) {
    fun ParseError(): Any = key

    fun AuthFailureError(): Any? = value
  }
}
