package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class FeatureConfigurationUnavailable {
  companion object {
    /**
     * A single instance, built when the companion first loads and then reused.
     */
    private val type = i0("FeatureConfigurationUnavailable")

    fun type(): i0 = type
  }
}
