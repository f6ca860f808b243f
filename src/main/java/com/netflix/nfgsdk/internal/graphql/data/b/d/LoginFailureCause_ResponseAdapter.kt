package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object LoginFailureCause_ResponseAdapter : a<LoginFailureCause> {
  fun read(reader: f_2, customScalarAdapters: u): LoginFailureCause {
    val rawValue = reader.nextString()!!
    return LoginFailureCause.safeValueOf(rawValue)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: u,
    value: LoginFailureCause,
  ) {
    writer.y(value.rawValue())
  }

  override fun fromJson(reader: f_2, customScalarAdapters: u): LoginFailureCause {
    val rawValue = reader.nextString()!!
    return LoginFailureCause.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: LoginFailureCause,
  ) {
    writer.y(value.rawValue())
  }
}
