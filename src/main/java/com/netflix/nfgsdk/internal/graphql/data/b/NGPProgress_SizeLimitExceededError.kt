package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPProgress_SizeLimitExceededError {
    companion object {
        private val sizeLimitExceededError: i0 = i0("NGPProgress_SizeLimitExceededError", implements = listOf(Error.type()))

        fun type(): i0 = sizeLimitExceededError
    }
}
