/*
 * Holds a fixed tag set at construction. The class is open for subclasses that pass their own tag
 * to this constructor.
 */
package com.netflix.mediaclient

/**
 * A named source of log lines: subclasses give their tag.
 */
open class TaggedLogSource(private val logTag: String) {
    fun getLogTag(): String = logTag
}
