package com.netflix.msl.io

import com.fasterxml.jackson.core.d_2
import com.fasterxml.jackson.core.n

open class SharedJsonFactory {
    // holder class so the factory is only built on first use
    private class Holder {
        companion object {

            val instance: d_2

            init {
                val builder = d_2.k()
                builder.d(n.STRICT_DUPLICATE_DETECTION)
                builder.c(d_2.a.INTERN_FIELD_NAMES)
                // Features are set before the factory builds, so the shared instance carries them.
                instance = builder.b()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): d_2 {
            // Every call returns the same instance.
            return Holder.instance
        }
    }
}
