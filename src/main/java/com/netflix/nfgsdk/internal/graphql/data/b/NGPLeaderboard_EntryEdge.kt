/*
 * Holds the NGPLeaderboard_EntryEdge object type and returns the same instance from each type()
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntryEdge {
    companion object {
        private val entryEdge: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")

        fun type(): ObjectType = entryEdge
    }
}
