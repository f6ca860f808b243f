package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class valueOf {
    companion object AuthFailureError {
        private val consumerCountry: i0 = i0("ConsumerCountry", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

        fun NetworkError(): i0 = consumerCountry
    }
}
