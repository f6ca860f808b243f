/*
 * Holds the FeatureUnavailable object type and returns the same companion instance from every
 * type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class FeatureUnavailable {
    companion object {
        private val featureUnavailable: ObjectType = ObjectType("FeatureUnavailable")

        fun type(): ObjectType = featureUnavailable
    }
}
