package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class FeatureUnavailable {
    companion object {
        private val featureUnavailable: i0 = i0("FeatureUnavailable")

        fun type(): i0 = featureUnavailable
    }
}
