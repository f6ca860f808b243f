package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class toJSONObject {
    companion object JSONException {
        private val sizeLimitExceededError: i0 = i0("NGPProgress_SizeLimitExceededError", implements = listOf(send.JSONException.JSONException()))

        fun ParseError(): i0 = sizeLimitExceededError
    }
}
