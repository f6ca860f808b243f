/*
 * Writes a SyntheticAllocationPayload input into a request as JSON fields. Each field is checked
 * in a fixed order and written through an Optional-aware adapter. The three string fields use
 * NullableStringAdapter, and appVersionState uses AppVersionState_ResponseAdapter, which writes
 * the enum's raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload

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
object SyntheticAllocationPayload_InputAdapter : Adapter<SyntheticAllocationPayload> {
  /**
   * This input type can only be written into requests, so any attempt to parse it from a response
   * throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SyntheticAllocationPayload,
  ) {
    // The name is written only inside the Present check, so a name is never left without a value;
    // Present(null) writes the name followed by a JSON null.
    if (value.appVersion() is Optional.Present) {
      writer.name("appVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.appVersion())
    }
    if (value.appVersionState() is Optional.Present) {
      writer.name("appVersionState")
      // The enum goes out as its rawValue() string, so a value read back as its fallback constant
      // would be sent as that constant's string, not the one received.
      ApolloOptionalAdapter(AppVersionState_ResponseAdapter).toJson(writer, customScalarAdapters, value.appVersionState())
    }
    if (value.osVersion() is Optional.Present) {
      writer.name("osVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.osVersion())
    }
    if (value.sdkVersion() is Optional.Present) {
      writer.name("sdkVersion")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.sdkVersion())
    }
  }
}
