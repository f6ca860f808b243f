package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class values {
    companion object AuthFailureError {
        private val alertDialog: ObjectType = ObjectType("AlertDialog")

        fun AuthFailureError(): ObjectType = alertDialog
    }
}
