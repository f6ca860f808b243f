/*
 * A single method that takes a tag and a message. The SDK shares one instance of it across its
 * components.
 */
package com.netflix.games.b

/**
 * The logger the games components write to.
 */
interface GamesLogger {
    fun log(tag: String, message: String)
}
