package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPAccessDeniedError {
    companion object {
        private val accessDeniedError: i0 = i0("NGPAccessDeniedError")

        fun type(): i0 = accessDeniedError
    }
}
