package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class values {
    companion object AuthFailureError {
        private val alertDialog: i0 = i0("AlertDialog")

        fun AuthFailureError(): i0 = alertDialog
    }
}
