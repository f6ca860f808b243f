/*
 * fromIndex treats its argument as the entry's position, so the order of declaration decides what
 * an index means. For example, 2 gives MEDIUM, while 7 or -1 give UNLIMITED.
 */
package com.netflix.mediaclient.net.a

/**
 * Network speed levels for automation, as the bandwidth cap in kbit/s; 0 means no cap.
 */
enum class NetworkSpeed(private val kbps: Int) {
    UNLIMITED(0),
    SLOW(64),
    MEDIUM(512),
    FAST(4096);

    fun getKbps(): Int = kbps

    companion object {
        /** The level with this index; UNLIMITED for an unknown one. */
        fun fromIndex(level: Int): NetworkSpeed = values().getOrElse(level) { UNLIMITED }
    }
}
