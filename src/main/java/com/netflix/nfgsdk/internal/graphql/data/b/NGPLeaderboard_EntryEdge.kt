package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPLeaderboard_EntryEdge {
    companion object {
        private val entryEdge: i0 = i0("NGPLeaderboard_EntryEdge")

        fun type(): i0 = entryEdge
    }
}
