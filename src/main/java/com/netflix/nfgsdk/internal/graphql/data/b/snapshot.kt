package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class snapshot {
    companion object JSONException {
        private val androidSdkConfig: i0 = i0("NGPAndroidSdkConfig")

        fun ParseError(): i0 = androidSdkConfig
    }
}
