package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

class SeveredForVppa {
  companion object NoConnectionError {
    /**
     * The members are read in this order at load, so the WiredConnection, TimeZone and
     * NetworkConnection companions initialize first.
     */
    private val type = p0(
        "NGPStat_SubmitStatValueOutcome", WiredConnection.NetworkError.NoConnectionError(),
        TimeZone.ParseError.NetworkError(), NetworkConnection.current)

    fun ParseError(): p0 = type
  }
}
