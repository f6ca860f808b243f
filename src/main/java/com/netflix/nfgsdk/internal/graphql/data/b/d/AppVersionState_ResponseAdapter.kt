package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AppVersionState_ResponseAdapter : Adapter<ServerError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
    val rawValue = reader.nextString()!!
    return ServerError.NoConnectionError.AuthFailureError(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServerError,
  ) {
    writer.value(value.JSONException())
  }
}
