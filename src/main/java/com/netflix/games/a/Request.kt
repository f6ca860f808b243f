package com.netflix.games.a

/** The lookup result for one requested player: its status and, when found, the player. */
class Request(private val status: ResourceLocationType.NetworkError, private val player: NetworkError?) {
    fun NetworkError(): ResourceLocationType.NetworkError = status

    fun ParseError(): NetworkError? = player

    override fun toString() = "PlayerResult(status=$status, player=$player)"

    class ResourceLocationType {
        enum class NetworkError {
            OK,
            NOT_FOUND,
            UNAVAILABLE
        }
    }
}
