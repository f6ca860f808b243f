package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object AppVersionState_ResponseAdapter : a<AppVersionState> {
  override fun fromJson(reader: f_2, customScalarAdapters: u): AppVersionState {
    val rawValue = reader.nextString()!!
    return AppVersionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: AppVersionState,
  ) {
    writer.y(value.rawValue())
  }
}
