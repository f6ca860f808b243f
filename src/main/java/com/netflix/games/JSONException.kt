package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games components' logger, writing to the SDK log.
 */
class JSONException : com.netflix.games.b.NetworkError {
    override fun log(tag: String, message: String) {
        Log.NetworkError(tag, message)
    }
}
