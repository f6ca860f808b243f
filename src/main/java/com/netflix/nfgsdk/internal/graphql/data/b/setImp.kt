package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class setImp {
    companion object NetworkError {
        private val entryEdge: i0 = i0("NGPLeaderboard_EntryEdge")

        fun ParseError(): i0 = entryEdge
    }
}
