package com.b.d

/**
 * Working state shared by the hidden-string decoders (see graphql/data/b/d/NetworkError.kt): the
 * lock, the index and the last computed char.
 */
object sendPriority {
    @JvmField
    val AuthFailureError = Any()

    @JvmField
    var NetworkError: Int = 0

    @JvmField
    var ParseError: Char = '\u0000'
}
