package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.add

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object add_ResponseAdapter : a<add> {
  @JvmStatic
  fun write(
    writer: g_2,
    customScalarAdapters: u,
    value: add,
  ) {
    writer.y(value.rawValue())
  }

  override fun fromJson(reader: f_2, customScalarAdapters: u): add {
    val rawValue = reader.nextString()!!
    return add.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: add,
  ) {
    writer.y(value.rawValue())
  }
}
