/*
 * Describes an account request failure by status, title and detail, with optional nested details
 * for a limit failure or an access denial. Both nested classes compare by value over their two
 * fields.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

class AccountError(
    val status: Status?,
    val title: String?,
    val detail: String?,
    val limitError: LimitError?,
    val accessDeniedError: AccessDeniedError?
) {
    class LimitError(val reason: String?, val localizedMessage: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LimitError) return false

            if (reason != other.reason) return false
            if (localizedMessage != other.localizedMessage) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields as 31 * hash(reason) + hash(localizedMessage), with null counted
            // as 0, so instances that are equal under equals also share a hash; with both fields
            // null the result is 0.
            var result = reason?.hashCode() ?: 0
            result = 31 * result + (localizedMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LimitError(reason=$reason, localizedMessage=$localizedMessage)"
        }
    }
    /**
     * Unlike in LimitError, the action here is non-null, so hashCode can call it directly.
     */
    class AccessDeniedError(val action: String, val localizedMessage: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccessDeniedError) return false

            if (action != other.action) return false
            if (localizedMessage != other.localizedMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (localizedMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AccessDeniedError(action=$action, localizedMessage=$localizedMessage)"
        }
    }
}
