package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object AppVersionState_ResponseAdapter : a<ServerError> {
  override fun fromJson(reader: f_2, customScalarAdapters: u): ServerError {
    val rawValue = reader.nextString()!!
    return ServerError.NoConnectionError.AuthFailureError(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: ServerError,
  ) {
    writer.y(value.JSONException())
  }
}
