package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object handleExclusiveSession_ResponseAdapter : a<handleExclusiveSession> {
  fun read(reader: f_2, customScalarAdapters: u): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.safeValueOf(rawValue)
  }

  override fun fromJson(reader: f_2, customScalarAdapters: u): handleExclusiveSession {
    val rawValue = reader.nextString()!!
    return handleExclusiveSession.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: handleExclusiveSession,
  ) {
    writer.y(value.rawValue())
  }

  fun write(
    writer: g_2,
    customScalarAdapters: u,
    value: handleExclusiveSession,
  ) {
    writer.y(value.rawValue())
  }
}
