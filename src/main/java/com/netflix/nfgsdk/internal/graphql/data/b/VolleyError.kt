package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class VolleyError {
  companion object AuthFailureError {
    /**
     * A single instance, built when the companion first loads and then reused.
     */
    private val type = i0("FeatureConfigurationUnavailable")

    fun JSONException(): i0 = type
  }
}
