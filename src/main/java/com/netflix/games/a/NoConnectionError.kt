package com.netflix.games.a

/** The result of a get-players request: per-id results, the request status and a message. */
class NoConnectionError(
    private val results: Map<String, Request>?,
    private val status: AuthFailureError,
    private val message: String?
) {
    fun ParseError(): Map<String, Request>? = results

    fun JSONException(): AuthFailureError = status

    fun NoConnectionError(): String? = message

    override fun toString() = "GetPlayersResult(status=$status, message=$message, results=$results)"

    enum class AuthFailureError {
        OK,
        ERROR_NETWORK,
        ERROR_PLATFORM_NOT_INITIALIZED,
        ERROR_LIMIT_EXCEEDED,
        ERROR_UNKNOWN
    }
}
