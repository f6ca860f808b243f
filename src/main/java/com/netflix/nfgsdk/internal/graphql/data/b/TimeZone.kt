package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class TimeZone {
  companion object ParseError {
    /**
     * Shared with ScreenResolution and SeveredForVppa, which read it when they load.
     */
    private val type = i0("NGPStat_UnknownStatDefinitionError")

    fun NetworkError(): i0 = type
  }
}
