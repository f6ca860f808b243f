/*
 * Holds the NGPProgress_SizeLimitExceededError object type, which implements Error, and returns
 * its one shared instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SizeLimitExceededError {
    companion object {
        private val sizeLimitExceededError: ObjectType = ObjectType("NGPProgress_SizeLimitExceededError", implements = listOf(Error.type()))

        fun type(): ObjectType = sizeLimitExceededError
    }
}
