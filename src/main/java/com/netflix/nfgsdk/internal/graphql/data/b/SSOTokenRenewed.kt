/*
 * Keeps the SSOTokenRenewed ObjectType in a private companion val and returns that same instance
 * from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class SSOTokenRenewed {
    companion object {
        private val ssoTokenRenewed: ObjectType = ObjectType("SSOTokenRenewed")

        fun type(): ObjectType = ssoTokenRenewed
    }
}
