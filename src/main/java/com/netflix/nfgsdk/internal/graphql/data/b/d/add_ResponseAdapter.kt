/*
 * Reads and writes the enum add as a JSON string. Since add has only UNKNOWN__, every read yields
 * UNKNOWN__ and every write emits its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.add

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object add_ResponseAdapter : Adapter<add> {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: add,
  ) {
    writer.value(value.rawValue())
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): add {
    val rawValue = reader.nextString()!!
    return add.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: add,
  ) {
    writer.value(value.rawValue())
  }
}
