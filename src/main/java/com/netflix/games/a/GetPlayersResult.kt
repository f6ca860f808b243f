/*
 * Holder passed to the getPlayers callback and to the response telemetry. As BackendPlayersClient
 * builds it, results is null for every status except OK, and message carries the error text.
 */
package com.netflix.games.a

/** The result of a get-players request: per-id results, the request status and a message. */
class GetPlayersResult(
    private val results: Map<String, PlayerResult>?,
    private val status: RequestStatus,
    private val message: String?
) {
    fun results(): Map<String, PlayerResult>? = results

    fun status(): RequestStatus = status

    fun message(): String? = message

    override fun toString() = "GetPlayersResult(status=$status, message=$message, results=$results)"

    enum class RequestStatus {
        OK,
        ERROR_NETWORK,
        ERROR_PLATFORM_NOT_INITIALIZED,
        ERROR_LIMIT_EXCEEDED,
        ERROR_UNKNOWN
    }
}
