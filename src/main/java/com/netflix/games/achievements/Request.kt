package com.netflix.games.achievements

import com.netflix.mediaclient.Log
import java.util.Date

class Request {
    class ResourceLocationType {
        companion object AuthFailureError {
            private const val TAG = "Achievements"

            /** Marks in the log that the achievements repo is being looked up. */
            fun NetworkError() {
                Log.debug(TAG, "Looking up the achievements repo")
            }

            /** Epoch milliseconds to a date. */
            fun ParseError(millis: Long): Date = Date(millis)
        }
    }
}
