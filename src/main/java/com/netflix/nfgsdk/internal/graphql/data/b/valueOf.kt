package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class valueOf {
    companion object AuthFailureError {
        private val consumerCountry: ObjectType = ObjectType("ConsumerCountry", implements = listOf(UiLocale.NetworkError.NoConnectionError()))

        fun NetworkError(): ObjectType = consumerCountry
    }
}
