package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.Operation

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloOptionalAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Writes the present fields of input `SyntheticAllocationPayload`; absent ones are left out.
 */
object SyntheticAllocationPayload_InputAdapter : Adapter<Operation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Operation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Operation,
  ) {
    if (value.AuthFailureError() is Optional.Present) {
      writer.name("appVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
    if (value.ParseError() is Optional.Present) {
      writer.name("appVersionState")
      ApolloOptionalAdapter(AppVersionState_ResponseAdapter).toJson(writer, customScalarAdapters, value.ParseError())
    }
    if (value.NoConnectionError() is Optional.Present) {
      writer.name("osVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
    if (value.JSONException() is Optional.Present) {
      writer.name("sdkVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
