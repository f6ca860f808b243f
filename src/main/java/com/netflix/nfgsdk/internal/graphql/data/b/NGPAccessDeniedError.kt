/*
 * Holds the NGPAccessDeniedError object type, with no interfaces listed, and returns it from
 * type() as one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAccessDeniedError {
    companion object {
        private val accessDeniedError: ObjectType = ObjectType("NGPAccessDeniedError")

        fun type(): ObjectType = accessDeniedError
    }
}
