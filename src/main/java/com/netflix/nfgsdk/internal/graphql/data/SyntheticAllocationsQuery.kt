/*
 * Builds the SyntheticAllocations query: serializeVariables writes the payload as an object
 * through SyntheticAllocationPayload_InputAdapter, and parseData maps each returned key and value
 * pair to a SyntheticAllocation inside Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.d.SyntheticAllocationPayload_InputAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * GraphQL query `SyntheticAllocations`: the test allocations (test key to cell) the backend
 * assigns to this install.
 */
class SyntheticAllocationsQuery(private val payload: SyntheticAllocationPayload) : Operation<SyntheticAllocationsQuery.Data> {
  override fun name(): String = "SyntheticAllocations"

  override fun document(): String =
    "query SyntheticAllocations(\$payload: SyntheticAllocationPayload!) { " +
      "syntheticAllocations(payload: \$payload) { key value } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The object is opened and closed here, around the adapter call, so the adapter's output lands
    // inside the payload object.
    writer.name("payload").beginObject()
    SyntheticAllocationPayload_InputAdapter.toJson(writer, customScalarAdapters, payload)
    writer.endObject()
  }

  /**
   * A null list gives Data(null), and an empty list stays empty. An entry whose key is missing or
   * null throws through !!, while a missing value is kept as null.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parseData(data: Map<String, Any?>): Data =
    Data((data["syntheticAllocations"] as List<Map<String, Any?>>?)?.map { SyntheticAllocation(it["key"]!!, it["value"]) })

  data class Data(private val syntheticAllocations: List<SyntheticAllocation>?) {
    fun syntheticAllocations(): List<SyntheticAllocation>? = syntheticAllocations
  }

  /** Object type `TestAllocation`. */
  data class SyntheticAllocation(private val key: Any, private val value: Any?) {
    fun key(): Any = key

    fun value(): Any? = value
  }
}
