/*
 * Gives the AlertDialog object type through type(), always as the same companion instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AlertDialog {
    companion object {
        private val alertDialog: ObjectType = ObjectType("AlertDialog")

        fun type(): ObjectType = alertDialog
    }
}
