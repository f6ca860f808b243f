package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class trackingInfo {
    companion object JSONException {
        private val snapshotChecksumError: i0 = i0("NGPProgress_SnapshotChecksumError", implements = listOf(send.JSONException.JSONException()))

        fun NoConnectionError(): i0 = snapshotChecksumError
    }
}
