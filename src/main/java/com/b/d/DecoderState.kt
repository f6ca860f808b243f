/*
 * The fields are @JvmField, so Java callers read and write them directly without getters.
 */
package com.b.d

/**
 * Working state shared by the hidden-string decoders (see graphql/data/b/d/AuthFailureError_InputAdapter.kt): the
 * lock, the index and the last computed char.
 */
object DecoderState {
    @JvmField
    val lock = Any()

    @JvmField
    var index: Int = 0

    @JvmField
    var lastChar: Char = '\u0000'
}
