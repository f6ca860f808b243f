package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class SeveredForVppa {
  companion object NoConnectionError {
    /**
     * The members are read in this order at load, so the WiredConnection, TimeZone and
     * NetworkConnection companions initialize first.
     */
    private val type = UnionType(
        "NGPStat_SubmitStatValueOutcome", WiredConnection.NetworkError.NoConnectionError(),
        TimeZone.ParseError.NetworkError(), NetworkConnection.current)

    fun ParseError(): UnionType = type
  }
}
