/*
 * Holds the NGPProgress_SnapshotChecksumError object type, which implements Error, and returns its
 * one instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SnapshotChecksumError {
    companion object {
        private val snapshotChecksumError: ObjectType = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(Error.type()))

        fun type(): ObjectType = snapshotChecksumError
    }
}
