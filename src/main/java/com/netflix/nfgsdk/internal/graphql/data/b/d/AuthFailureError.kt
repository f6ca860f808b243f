package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.start

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object AuthFailureError : a<start> {
  fun NoConnectionError(reader: f_2, customScalarAdapters: u): start {
    val rawValue = reader.nextString()!!
    return start.JSONException.ParseError(rawValue)
  }

  fun ParseError(
    writer: g_2,
    customScalarAdapters: u,
    value: start,
  ) {
    writer.y(value.ParseError())
  }

  override fun fromJson(reader: f_2, customScalarAdapters: u): start {
    val rawValue = reader.nextString()!!
    return start.JSONException.ParseError(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: start,
  ) {
    writer.y(value.ParseError())
  }
}
