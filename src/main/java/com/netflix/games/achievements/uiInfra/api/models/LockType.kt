package com.netflix.games.achievements.uiInfra.api.models

/**
 * The kind of lock a locked achievement has.
 */
sealed interface ParseError {
    enum class ParseError_2 : ParseError {
        NoConnectionError
    }
}
