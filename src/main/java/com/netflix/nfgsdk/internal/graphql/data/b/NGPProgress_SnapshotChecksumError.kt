package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPProgress_SnapshotChecksumError {
    companion object {
        private val snapshotChecksumError: i0 = i0("NGPProgress_SnapshotChecksumError", implements = listOf(Error.type()))

        fun type(): i0 = snapshotChecksumError
    }
}
