package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class shouldSample {
    companion object JSONException {
        private val accessDeniedError: ObjectType = ObjectType("NGPAccessDeniedError")

        fun NetworkError(): ObjectType = accessDeniedError
    }
}
