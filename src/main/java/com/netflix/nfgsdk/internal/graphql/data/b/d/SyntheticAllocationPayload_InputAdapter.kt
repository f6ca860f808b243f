package com.netflix.nfgsdk.internal.graphql.data.b.d

import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload

import d.b.a.e.a
import d.b.a.e.b_2
import d.b.a.e.l0
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

/**
 * Writes the present fields of input `SyntheticAllocationPayload`; absent ones are left out.
 */
object SyntheticAllocationPayload_InputAdapter : a<SyntheticAllocationPayload> {
  override fun fromJson(reader: f_2, customScalarAdapters: u): SyntheticAllocationPayload {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: SyntheticAllocationPayload,
  ) {
    if (value.appVersion() is l0.c_2) {
      writer.I("appVersion")
      b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.appVersion())
    }
    if (value.appVersionState() is l0.c_2) {
      writer.I("appVersionState")
      b_2.e(AppVersionState_ResponseAdapter).toJson(writer, customScalarAdapters, value.appVersionState())
    }
    if (value.osVersion() is l0.c_2) {
      writer.I("osVersion")
      b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.osVersion())
    }
    if (value.sdkVersion() is l0.c_2) {
      writer.I("sdkVersion")
      b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.sdkVersion())
    }
  }
}
