/*
 * Reads and writes the enum handleExclusiveSession as a JSON string. Reads go through safeValueOf,
 * so every input becomes UNKNOWN__, and writes emit rawValue(). read and write repeat fromJson and
 * toJson for callers that name them directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object handleExclusiveSession_ResponseAdapter : Adapter<handleExclusiveSession> {
  /**
   * Same result as fromJson: the !! throws on a null string, and any other string maps to
   * UNKNOWN__.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.safeValueOf(rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: handleExclusiveSession,
  ) {
    writer.value(value.rawValue())
  }

  /**
   * Writes exactly what toJson writes, the constant's raw string.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: handleExclusiveSession,
  ) {
    writer.value(value.rawValue())
  }
}
