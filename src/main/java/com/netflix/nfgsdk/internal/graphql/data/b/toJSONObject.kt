package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class toJSONObject {
    companion object JSONException {
        private val sizeLimitExceededError: ObjectType = ObjectType("NGPProgress_SizeLimitExceededError", implements = listOf(send.JSONException.JSONException()))

        fun ParseError(): ObjectType = sizeLimitExceededError
    }
}
