package com.netflix.mediaclient.net.a

/**
 * Network speed levels for automation, as the bandwidth cap in kbit/s; 0 means no cap.
 */
enum class JSONException(private val kbps: Int) {
    UNLIMITED(0),
    SLOW(64),
    MEDIUM(512),
    FAST(4096);

    fun ParseError(): Int = kbps

    companion object NetworkError {
        /** The level with this index; UNLIMITED for an unknown one. */
        fun AuthFailureError(level: Int): JSONException = values().getOrElse(level) { UNLIMITED }
    }
}
