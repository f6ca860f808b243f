package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class ConsumerCountry {
    companion object {
        private val consumerCountry: i0 = i0("ConsumerCountry", implements = listOf(Node.type()))

        fun type(): i0 = consumerCountry
    }
}
