package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class trackingInfo {
    companion object JSONException {
        private val snapshotChecksumError: ObjectType = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(send.JSONException.JSONException()))

        fun NoConnectionError(): ObjectType = snapshotChecksumError
    }
}
