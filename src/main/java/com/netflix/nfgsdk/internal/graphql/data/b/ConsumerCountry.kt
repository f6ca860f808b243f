/*
 * Holds the ConsumerCountry object type, which lists Node as its interface, and returns it through
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ConsumerCountry {
    companion object {
        private val consumerCountry: ObjectType = ObjectType("ConsumerCountry", implements = listOf(Node.type()))

        fun type(): ObjectType = consumerCountry
    }
}
