package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class setImp {
    companion object NetworkError {
        private val entryEdge: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")

        fun ParseError(): ObjectType = entryEdge
    }
}
