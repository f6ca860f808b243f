package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class sendPriority {
    companion object ParseError {
        private val featureUnavailable: ObjectType = ObjectType("FeatureUnavailable")

        fun NetworkError(): ObjectType = featureUnavailable
    }
}
