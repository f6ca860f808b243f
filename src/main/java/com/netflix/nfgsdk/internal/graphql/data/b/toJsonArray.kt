package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class toJsonArray {
    companion object NetworkError {
        private val ssoTokenRenewed: i0 = i0("SSOTokenRenewed")

        fun JSONException(): i0 = ssoTokenRenewed
    }
}
