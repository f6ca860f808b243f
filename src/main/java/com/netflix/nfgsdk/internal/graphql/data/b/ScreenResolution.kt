package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

class ScreenResolution {
  companion object NetworkError {
    /**
     * The three members are read in this order when the companion loads, so their companions
     * initialize first.
     */
    private val type = p0(
        "NGPStat_StatValueOutcome", Severed.NoConnectionError.NetworkError(),
        TimeZone.ParseError.NetworkError(), OsVersion.AuthFailureError.NoConnectionError())

    fun JSONException(): p0 = type
  }
}
