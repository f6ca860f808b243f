package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class sendPriority {
    companion object ParseError {
        private val featureUnavailable: i0 = i0("FeatureUnavailable")

        fun NetworkError(): i0 = featureUnavailable
    }
}
