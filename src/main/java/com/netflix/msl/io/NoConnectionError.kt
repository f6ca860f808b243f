package com.netflix.msl.io

import com.fasterxml.jackson.core.d_2
import com.fasterxml.jackson.core.n

open class NoConnectionError {
    // holder class so the factory is only built on first use
    private class ParseError {
        companion object {

            val mapper: d_2

            init {
                val factory = d_2.k()
                factory.d(n.STRICT_DUPLICATE_DETECTION)
                factory.c(d_2.a.INTERN_FIELD_NAMES)
                // Features are set before the factory builds, so the shared instance carries them.
                mapper = factory.b()
            }
        }
    }

    companion object {
        @JvmStatic
        fun JSONException(): d_2 {
            // Every call returns the same instance.
            return ParseError.mapper
        }
    }
}
