package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.b.Operation as SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.d.SyntheticAllocationPayload_InputAdapter
import d.b.a.e.Operation
import d.b.a.e.t0.g_2
import d.b.a.e.u

/**
 * GraphQL query `SyntheticAllocations`: the test allocations (test key to cell) the backend
 * assigns to this install.
 */
class JSONException(private val payload: SyntheticAllocationPayload) : Operation<JSONException.Data> {
  override fun name(): String = "SyntheticAllocations"

  override fun document(): String =
    "query SyntheticAllocations(\$payload: SyntheticAllocationPayload!) { " +
      "syntheticAllocations(payload: \$payload) { key value } }"

  override fun serializeVariables(writer: g_2, customScalarAdapters: u) {
    writer.I("payload").beginObject()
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
