package com.netflix.games.b

/**
 * The logger the games components write to.
 */
interface NetworkError {
    fun log(tag: String, message: String)
}
