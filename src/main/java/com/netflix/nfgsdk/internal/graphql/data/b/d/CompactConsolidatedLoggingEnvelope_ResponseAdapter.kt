package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope

import d.b.a.e.a
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object CompactConsolidatedLoggingEnvelope_ResponseAdapter : a<CompactConsolidatedLoggingEnvelope> {
  override fun fromJson(reader: f_2, customScalarAdapters: u): CompactConsolidatedLoggingEnvelope {
    val rawValue = reader.nextString()!!
    return CompactConsolidatedLoggingEnvelope.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: CompactConsolidatedLoggingEnvelope,
  ) {
    writer.y(value.rawValue())
  }
}
