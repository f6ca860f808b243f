package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.start

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AuthFailureError : Adapter<start> {
  fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
    val rawValue = reader.nextString()!!
    return start.JSONException.ParseError(rawValue)
  }

  fun ParseError(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: start,
  ) {
    writer.value(value.ParseError())
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
    val rawValue = reader.nextString()!!
    return start.JSONException.ParseError(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: start,
  ) {
    writer.value(value.ParseError())
  }
}
