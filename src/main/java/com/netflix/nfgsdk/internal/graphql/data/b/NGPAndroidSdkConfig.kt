package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPAndroidSdkConfig {
    companion object {
        private val androidSdkConfig: i0 = i0("NGPAndroidSdkConfig")

        fun type(): i0 = androidSdkConfig
    }
}
