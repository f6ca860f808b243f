/*
 * Reported once per request, separate from each player's own PlayerIdentityStatus.
 */
package com.netflix.android.api.player

/** Outcome of a whole player identities request. */
enum class RequestStatus {
    OK,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_LIMIT_EXCEEDED,
    ERROR_UNKNOWN
}
