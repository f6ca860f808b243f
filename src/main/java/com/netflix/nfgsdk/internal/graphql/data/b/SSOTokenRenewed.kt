package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class SSOTokenRenewed {
    companion object {
        private val ssoTokenRenewed: i0 = i0("SSOTokenRenewed")

        fun type(): i0 = ssoTokenRenewed
    }
}
