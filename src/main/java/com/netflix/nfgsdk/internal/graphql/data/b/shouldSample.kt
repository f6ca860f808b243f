package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class shouldSample {
    companion object JSONException {
        private val accessDeniedError: i0 = i0("NGPAccessDeniedError")

        fun NetworkError(): i0 = accessDeniedError
    }
}
