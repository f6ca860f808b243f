package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class AlertDialog {
    companion object {
        private val alertDialog: i0 = i0("AlertDialog")

        fun type(): i0 = alertDialog
    }
}
