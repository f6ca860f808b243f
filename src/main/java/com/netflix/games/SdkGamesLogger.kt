/*
 * Implements GamesLogger by writing every message at info level under the caller's tag.
 */
package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games components' logger, writing to the SDK log.
 */
class SdkGamesLogger : com.netflix.games.b.GamesLogger {
    override fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
