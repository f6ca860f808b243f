package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class toJsonArray {
    companion object NetworkError {
        private val ssoTokenRenewed: ObjectType = ObjectType("SSOTokenRenewed")

        fun JSONException(): ObjectType = ssoTokenRenewed
    }
}
