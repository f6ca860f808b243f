package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ScreenResolution {
  companion object NetworkError {
    /**
     * The three members are read in this order when the companion loads, so their companions
     * initialize first.
     */
    private val type = UnionType(
        "NGPStat_StatValueOutcome", Severed.NoConnectionError.NetworkError(),
        TimeZone.ParseError.NetworkError(), OsVersion.AuthFailureError.NoConnectionError())

    fun JSONException(): UnionType = type
  }
}
