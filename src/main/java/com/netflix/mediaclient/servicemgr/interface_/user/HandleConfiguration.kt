/*
 * Holds the minimum and maximum handle length, the pattern and the required flag; toString lists
 * all four.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * The rules a public handle must follow.
 */
class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean
) {
    override fun toString(): String =
        "HandleConfiguration(minLength=$minLength, maxLength=$maxLength, pattern=$pattern, isHandleRequired=$isHandleRequired)"
}
