/*
 * Holds the NGPAndroidSdkConfig object type and returns that one instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAndroidSdkConfig {
    companion object {
        private val androidSdkConfig: ObjectType = ObjectType("NGPAndroidSdkConfig")

        fun type(): ObjectType = androidSdkConfig
    }
}
