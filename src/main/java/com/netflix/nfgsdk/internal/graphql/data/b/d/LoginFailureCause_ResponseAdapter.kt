/*
 * Reads and writes LoginFailureCause as a JSON string through safeValueOf and rawValue(). It
 * offers the same logic twice, as the Adapter overrides and as the plain read and write functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LoginFailureCause_ResponseAdapter : Adapter<LoginFailureCause> {
  /**
   * Does the same as fromJson, for callers that name this adapter's read function directly instead
   * of going through the Adapter interface.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause {
    val rawValue = reader.nextString()!!
    return LoginFailureCause.safeValueOf(rawValue)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginFailureCause,
  ) {
    writer.value(value.rawValue())
  }

  /**
   * The !! throws if the string is null, and the mapping is left to LoginFailureCause.safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause {
    val rawValue = reader.nextString()!!
    return LoginFailureCause.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginFailureCause,
  ) {
    writer.value(value.rawValue())
  }
}
