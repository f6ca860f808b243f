package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature

open class NoConnectionError {
    // holder class so the factory is only built on first use
    private class ParseError {
        companion object {

            val mapper: JsonFactory

            init {
                val factory = JsonFactory.builder()
                factory.enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                factory.disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                // Features are set before the factory builds, so the shared instance carries them.
                mapper = factory.build()
            }
        }
    }

    companion object {
        @JvmStatic
        fun JSONException(): JsonFactory {
            // Every call returns the same instance.
            return ParseError.mapper
        }
    }
}
