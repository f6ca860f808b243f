package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object JSONException : Adapter<handleExclusiveSession> {
  fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.JSONException.JSONException(rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.JSONException.JSONException(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: handleExclusiveSession,
  ) {
    writer.value(value.AuthFailureError())
  }

  fun NetworkError(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: handleExclusiveSession,
  ) {
    writer.value(value.AuthFailureError())
  }
}
