/*
 * Reads and writes CompactConsolidatedLoggingEnvelope as a JSON string. Reading takes the next
 * string and maps it with the type's safeValueOf, and writing emits rawValue(), so the two sides
 * use the same raw string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CompactConsolidatedLoggingEnvelope_ResponseAdapter : Adapter<CompactConsolidatedLoggingEnvelope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompactConsolidatedLoggingEnvelope {
    // The !! throws NullPointerException if the reader gives a null string, and any non-null value
    // goes to safeValueOf unchanged.
    val rawValue = reader.nextString()!!
    return CompactConsolidatedLoggingEnvelope.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompactConsolidatedLoggingEnvelope,
  ) {
    writer.value(value.rawValue())
  }
}
