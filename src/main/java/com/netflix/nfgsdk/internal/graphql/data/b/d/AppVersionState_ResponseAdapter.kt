/*
 * Reads and writes the enum AppVersionState as a JSON string. Reading takes the next string and
 * passes it to safeValueOf, and writing emits rawValue(). SyntheticAllocationPayload_InputAdapter
 * wraps this adapter for its appVersionState field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AppVersionState_ResponseAdapter : Adapter<AppVersionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionState {
    // The !! throws NullPointerException if nextString() returns null, and any non-null string
    // goes to safeValueOf unchanged.
    val rawValue = reader.nextString()!!
    return AppVersionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppVersionState,
  ) {
    writer.value(value.rawValue())
  }
}
