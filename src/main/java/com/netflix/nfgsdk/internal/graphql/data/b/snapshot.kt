package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class snapshot {
    companion object JSONException {
        private val androidSdkConfig: ObjectType = ObjectType("NGPAndroidSdkConfig")

        fun ParseError(): ObjectType = androidSdkConfig
    }
}
